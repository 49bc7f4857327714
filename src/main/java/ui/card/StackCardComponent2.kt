/*
 * Holds one stack card's id, tags, content reference, style and its optional header, body,
 * accessory, footer and actions. It exposes them through the plain component and card state source
 * contracts. Identity and state come straight from cardId and content. Equality, hashing and
 * toString all read every field.
 */
package ui.card

import app.card2.CardStateSource
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

class StackCardComponent2: ComponentDetail.Standard.PlainComponent(), CardStateSource {
    /**
     * All four lateinit fields must be assigned before id, state, equals, hashCode or
     * toString run, or they throw UninitializedPropertyAccessException.
     */
    lateinit var cardId: String
    override lateinit var tags: List<String>
    private lateinit var content: EntityRef<*>
    private lateinit var style: String

    /**
     * The four slots and actions may stay null; equals compares them with null-aware ==, and
     * hashCode counts a null as 0.
     */
    var header: ComponentData<out ComponentDetail>? = null
    var body: ComponentData<out ComponentDetail>? = null
    var accessory: ComponentData<out ComponentDetail>? = null
    var footer: ComponentData<out ComponentDetail>? = null
    var actions: Actions2? = null

    override val id get() = cardId
    override val state: EntityRef<*> get() = content

    /**
     * A reference check comes first, then a field-by-field compare in declaration order that stops
     * at the first mismatch; tags compare element by element as lists.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is StackCardComponent2 -> false
        else -> {
            cardId == other.cardId &&
                    tags == other.tags &&
                    content == other.content &&
                    style == other.style &&
                    header == other.header &&
                    body == other.body &&
                    accessory == other.accessory &&
                    footer == other.footer &&
                    actions == other.actions
        }
    }

    /**
     * Folds each field in as 31 * running + next hash, in the same order and over the same fields
     * as equals, so equal cards hash alike; e.g. a cardId hash of 2 and a tags hash of 3 give
     * 31*2+3 = 65 before content is added.
     */
    override fun hashCode() = 31 * (
            31 * (
                    31 * (
                            31 *(
                                    31 * (
                                            31 * (
                                                    31 * (
                                                            31 * cardId.hashCode() + tags.hashCode()
                                                    ) + content.hashCode()
                                            ) + style.hashCode()
                                    ) + (header?.hashCode() ?: 0)
                            ) + (body?.hashCode() ?: 0)
                    ) + (accessory?.hashCode() ?: 0)
            ) + (footer?.hashCode() ?: 0)
    ) + (actions?.hashCode() ?: 0)

    override fun toString() = "StackCardComponent(id=$cardId, tags=$tags, content=$content, style=$style," +
            " header=$header, body=$body, accessory=$accessory, footer=$footer, actions=$actions)"
}
