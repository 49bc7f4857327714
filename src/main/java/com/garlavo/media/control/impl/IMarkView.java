/*
 * Lets a caller supply a MarkFactory and replace, add, remove or clear the NLPlayerSeekBarMarker
 * entries a view shows.
 */
package com.garlavo.media.control.impl;

import com.garlavo.media.control.assist.NLPlayerSeekBarMarker;

import java.util.List;

public interface IMarkView {

    void setMarkFactory(CommonMarkerSeekBar.MarkFactory factory);

    void setMarkList(List<NLPlayerSeekBarMarker> list);

    void addMark(NLPlayerSeekBarMarker markInfo);

    void removeMark(NLPlayerSeekBarMarker markInfo);

    void clearMarkList();
}
