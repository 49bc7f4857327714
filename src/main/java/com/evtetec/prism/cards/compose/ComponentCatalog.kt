package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable

import ui.card.StackCardComponent2 as StackCardComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder.CompositeBinder
import com.evtetec.prism.cards.compose.ComponentBinder.StandardBinder

import kotlinx.collections.immutable.ImmutableList

/**
 * Catalog of available [ComponentBinder] implementations keyed by [ComponentKind].
 *
 * This catalog resolves [ComponentData] into renderable [ComponentBinding] values.
 */
public class ComponentCatalog(
    private val standardBinderMap: Map<ComponentKind, StandardBinder<*>>,
    private val compositeBinderMap: Map<ComponentKind, CompositeBinder<*>>,
) {
    @Suppress("UNCHECKED_CAST")
    public fun bind(componentData: ComponentData<*>): ComponentBinding<ComponentDetail> {
        // Kinds registered with a composite binder (groups, nodes, flows, lists and stacks) bind
        // their children too; every other kind goes through the standard map.
        return when {
            componentData.detailKind in compositeBinderMap -> bindComposite(componentData as ComponentData<ComponentDetail>)

            else -> bindStandard(componentData as ComponentData<ComponentDetail>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindStandard(
        data: ComponentData<ComponentDetail>,
    ): ComponentBinding<ComponentDetail> {
        // The lookup uses only detailKind. A missing entry throws IllegalStateException through
        // error() instead of falling back.
        return when (val binder = standardBinderMap[data.detailKind]) {
            null -> {
                val message = "Can't find binder for ${data.detailKind}"
                error(message)
            }

            else -> ComponentBinding.StandardBinding<ComponentDetail>(
                data = data,
                binder = binder as StandardBinder<ComponentDetail>,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindComposite(
        data: ComponentData<ComponentDetail>,
    ): ComponentBinding.CompositeBinding<ComponentDetail> {
        // Children are bound recursively before the parent's binder is looked up. A descendant
        // with no binder therefore throws first, even when the parent's binder is also missing.
        val children = data.findChildren()?.map { bind(it) }
        return when (val binder = compositeBinderMap[data.detailKind]) {
            null -> {
                val message = "Can't find binder for ${data.detailKind}"
                error(message)
            }

            else -> ComponentBinding.CompositeBinding(
                data = data,
                binder = binder as CompositeBinder<ComponentDetail>,
                children = children as ImmutableList<ComponentBinding<ComponentDetail>>,
            )
        }
    }
}

/**
 * Extracts the nested child component data of container details (groups, nodes, flows, lists,
 * stacks and stack cards), or null for any other component.
 */
@Suppress("UNCHECKED_CAST")
private fun ComponentData<out ComponentDetail>.findChildren(): List<ComponentData<*>>? {
    // This local copy lets the is-checks below smart-cast detail, which a property read cannot
    // guarantee.
    val detail = detail
    return when {
        this is ComponentData.CardData<*> &&
                detail is ComponentDetail.CardDetail.GroupCard -> {
            detail.cards as List<ComponentData<*>>
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Node -> {
            detail.components as List<ComponentData<*>>
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Flow -> {
            detail.components as List<ComponentData<*>>
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.ListNode -> {
            detail.components as List<ComponentData<*>>
        }

        this is ComponentData.StandardData<*> &&
                detail is ComponentDetail.Standard.Stack -> {
            // Each Stack entry wraps its child, and only the wrapped component is bound.
            detail.content.map { content -> content.component as ComponentData<*> }
        }

        this is ComponentData.StandardData<*> &&
                detail is StackCardComponent -> {
            // Children keep the fixed order header, body, footer, accessory.
            listOf(
                detail.header,
                detail.body,
                detail.footer,
                detail.accessory,
            ) as List<ComponentData<*>>
        }

        else -> null
    }
}

/**
 * Resolves [data] through [componentCatalog] and renders it with the matching binder.
 */
@Composable
public fun BindComponentData(
    componentCatalog: ComponentCatalog,
    data: ComponentData<ComponentDetail>,
) {
    // Binding runs again on every recomposition and throws when no binder is registered for the
    // kind.
    when (val binding = componentCatalog.bind(data)) {
        is ComponentBinding.CompositeBinding -> {
            binding.binder.Bind(
                componentData = binding.data,
                children = binding.children,
            )
        }

        is ComponentBinding.StandardBinding -> {
            binding.binder.Bind(componentData = binding.data)
        }
    }
}
