package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A fragment hosted in a layout; the events of its component go to [eventSubject].
 */
abstract class LayoutComponentFragment : Fragment() {
    val eventSubject: Subject<LayoutComponent> = PublishSubject.create()
}
