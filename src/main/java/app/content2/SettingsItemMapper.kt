/*
 * Turns settings data into PinwheelDataItem cards by pairing each settings item with an adapter
 * fetched from AdaptersByClass by adapter class. mapSections takes a SettingsSection and converts
 * each SettingsContent, by its SettingsType, into a BaseSettingsItem subclass. A header item is
 * put first unless the section title is empty or some entry has a paywall. buildPinwheelData
 * expects such items: toPinwheelItem wraps each one with its adapter, and all of them are nested
 * in one group item that uses the group adapter. The mapper keeps no state beyond the adapter
 * lookup, so calls do not affect each other.
 */
package app.content2

import app.adapters.AdaptersByClass
import carddata.DefaultCardGroup
import app.content5.CardData
import app.content5.ContentItem
import settingsmodel.SettingsElement as SectionContent
import app.settings2.SettingsContent
import app.content2.SettingsOption
import app.content2.OptionContent as OptionsItem
import app.content2.ToggleContent as BookmarkStateMapper
import app.content2.WebLinkContent as WebLinkItem
import app.content2.PageContent as DateRange
import app.content2.DeepLinkContent as DeepLinkItem
import app.content2.TextOnlyContent as TextOnlyItem
import app.content2.TitleContent as HeaderItem
import app.content2.AuthenticationTextContent as AuthenticationItem
import app.content2.PaywallContent as PaywallItem
import app.content2.BannerContent as IssueCrop
import app.content2.SoftwareLicenseContent as ImageAsset
import app.content2.LinkPrintSubscriptionContent as PrintSubscriptionItem
import app.content2.ContactSupportContent as ContactSupportItem
import app.content2.NavigationContent as NavigationItem
import app.content2.ShareContent as Content2
import app.content2.DialogContent as DialogItem
import app.content2.DeviceTextSettingsContent as DeviceTextSettingsItem
import app.content2.SettingsOption as FollowUpdates
import app.settings2.SettingsSection
import com.evtetec.settings.adapter.LambdaCardAdapter as BannerItemAdapter
import com.evtetec.settings.adapter.StyledTextAdapter as DeviceTextSizeSettingsAdapter
import com.evtetec.settings.adapter.PaywallAdapter
import com.evtetec.settings.adapter.TextCardAdapter as SettingsAuthenticationItemAdapter
import com.evtetec.settings.adapter.ChevronLinkAdapter as SettingsButtonLinkItemAdapter
import com.evtetec.settings.adapter.DelegatingCardAdapterAlt as SettingsContactSupportItemAdapter
import com.evtetec.settings.adapter.SettingsFragmentItemAdapter
import com.evtetec.settings.adapter.TitleCardAdapter as SettingsHeaderItemAdapter
import com.evtetec.settings.adapter.ChevronRowAdapter as SettingsLinkItemAdapter
import com.evtetec.settings.adapter.ChevronRowAdapter as SettingsLinkPrintSubscriptionItemAdapter
import com.evtetec.settings.adapter.RadioGroupAdapter as SettingsOptionsItemAdapter
import com.evtetec.settings.adapter.SubtitleRowAdapter as SettingsSoftwareLicenseItemAdapter
import com.evtetec.settings.adapter.SpacingCardAdapter as SettingsTextOnlyAdapter
import com.evtetec.settings.adapter.SwitchCardAdapter as SettingsToggleItemAdapter
import com.evtetec.settings.data.DisplayTextPosition
import com.evtetec.settings.model.SettingsType
import com.solrotix.application.pinwheel.binder.CardCollectionAdapter as GroupItemAdapter
import pinwheel.PinwheelCollection
import pinwheel.PinwheelDataItem

/**
 * Each create method casts what the delegate returns back to the adapter class it asked for. If
 * the lookup hands back a different kind of object, that cast throws at runtime.
 */
class SettingsItemMapper(
    private val adapterDelegate: AdaptersByClass
) {

    /**
     * Used for ActionableContent. The adapter class is also used for web links, dialogs,
     * navigation, share and non-login deep links.
     */
    private fun createLinkItem(data: ActionableContent): PinwheelDataItem<ActionableContent> {
        // The adapter is looked up again on every call rather than kept in a field.
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createAuthenticationItem(data: AuthenticationItem): PinwheelDataItem<AuthenticationItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsAuthenticationItemAdapter::class.java) as SettingsAuthenticationItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * Banner entries use LambdaCardAdapter, imported here as BannerItemAdapter.
     */
    private fun createBannerItem(data: IssueCrop): PinwheelDataItem<IssueCrop> {
        val adapter = adapterDelegate.getItemAdapter(BannerItemAdapter::class.java) as BannerItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * The result keeps the input order of the entries. For example, a section titled "Account"
     * with a Toggle and a Deeplink entry gives three items: header, toggle, deep link. The same
     * section with an empty title, or with one entry carrying a paywall, gives only the two mapped
     * entries. A titled section with no entries gives a list holding only the header.
     */
    private fun mapSection(section: SettingsSection): List<BaseSettingsItem> =
        section.content.let { settingContent ->
            val hasPaywall =
                settingContent.any { it.paywall != null } /* If in this section, any of the settings items
                                                                                    has a paywall, don't add the header */
            if (!hasPaywall && section.title.isNotEmpty()) {
                // The header reuses the section's own id, title and description rather than data
                // from any entry.
                val header = HeaderItem(
                    section.id,
                    section.title,
                    section.description,
                )
                val headerList = listOf(header)
                // Putting the header list on the left keeps the header ahead of every mapped
                // entry.
                headerList + settingContent.map { it.toSettingsItem() }
            } else {
                settingContent.map { it.toSettingsItem() }
            }
        }

    /**
     * Every item is wrapped with its adapter first, and the wrapped list is then put into a single
     * group. An empty input returns null rather than an empty group. Inside let, the lambda
     * parameter shadows the function parameter, so there it names the wrapped items.
     */
    private fun toCardGroup(listCardData: List<BaseSettingsItem>): PinwheelDataItem<PinwheelCollection>? =
        listCardData.map { cardData ->
            cardData.toPinwheelItem()
        }.let { listCardData ->
            if (listCardData.isNotEmpty()) {
                createGroupItem(listCardData)
            } else {
                null
            }
        }

    private fun createDeepLinkItem(data: DeepLinkItem): PinwheelDataItem<DeepLinkItem> {
        // Only an exact, case-sensitive match on this url selects ChevronLinkAdapter. Any other
        // value, including a null url or the same url with extra characters, gets the ordinary
        // link adapter.
        val adapter = if (data.url == "account://loginAndRegister") {
            adapterDelegate.getItemAdapter(SettingsButtonLinkItemAdapter::class.java) as SettingsButtonLinkItemAdapter
        } else {
            adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        }
        return PinwheelDataItem(data, adapter)
    }

    /**
     * StyledTextAdapter, imported as DeviceTextSizeSettingsAdapter, renders this item.
     */
    private fun createDeviceTextSettingsItem(data: DeviceTextSettingsItem): PinwheelDataItem<DeviceTextSettingsItem> {
        val adapter = adapterDelegate.getItemAdapter(DeviceTextSizeSettingsAdapter::class.java) as DeviceTextSizeSettingsAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createDialogItem(data: DialogItem): PinwheelDataItem<DialogItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createHeaderItem(data: HeaderItem): PinwheelDataItem<HeaderItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsHeaderItemAdapter::class.java) as SettingsHeaderItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createWebLinkItem(webLinkContent: WebLinkItem): PinwheelDataItem<WebLinkItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(webLinkContent, adapter)
    }

    /**
     * The alias points at ChevronRowAdapter, the same class as SettingsLinkItemAdapter, so this
     * makes the same lookup as the plain link items.
     */
    private fun createPrintSubscriptionItem(data: PrintSubscriptionItem): PinwheelDataItem<PrintSubscriptionItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkPrintSubscriptionItemAdapter::class.java) as SettingsLinkPrintSubscriptionItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createNavigationItem(data: NavigationItem): PinwheelDataItem<NavigationItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createOptionsItem(data: OptionsItem): PinwheelDataItem<OptionsItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsOptionsItemAdapter::class.java) as SettingsOptionsItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * Page items, imported under the alias DateRange, are the only ones paired with
     * SettingsFragmentItemAdapter.
     */
    private fun createPageItem(page: DateRange): PinwheelDataItem<DateRange> {
        val adapter = adapterDelegate.getItemAdapter(SettingsFragmentItemAdapter::class.java) as SettingsFragmentItemAdapter
        return PinwheelDataItem(page, adapter)
    }

    private fun createPaywallItem(data: PaywallItem): PinwheelDataItem<PaywallItem> {
        val adapter = adapterDelegate.getItemAdapter(PaywallAdapter::class.java) as PaywallAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createShareItem(data: Content2): PinwheelDataItem<Content2> {
        val adapter = adapterDelegate.getItemAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createSoftwareLicenseItem(data: ImageAsset): PinwheelDataItem<ImageAsset> {
        val adapter = adapterDelegate.getItemAdapter(SettingsSoftwareLicenseItemAdapter::class.java) as SettingsSoftwareLicenseItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createContactSupportItem(data: ContactSupportItem): PinwheelDataItem<ContactSupportItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsContactSupportItemAdapter::class.java) as SettingsContactSupportItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createTextOnlyItem(data: TextOnlyItem): PinwheelDataItem<TextOnlyItem> {
        val adapter = adapterDelegate.getItemAdapter(SettingsTextOnlyAdapter::class.java) as SettingsTextOnlyAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * Toggle items, imported under the alias BookmarkStateMapper, use SwitchCardAdapter.
     */
    private fun createToggleItem(data: BookmarkStateMapper): PinwheelDataItem<BookmarkStateMapper> {
        val adapter = adapterDelegate.getItemAdapter(SettingsToggleItemAdapter::class.java) as SettingsToggleItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * Compares the raw string with the value strings of CENTER and RIGHT, in that order. Any
     * string matching neither falls back to LEFT, so an unknown spelling never fails.
     */
    private fun toDisplayTextPosition(position: String) =
        when (position) {
            DisplayTextPosition.CENTER.value -> DisplayTextPosition.CENTER
            DisplayTextPosition.RIGHT.value -> DisplayTextPosition.RIGHT
            else -> DisplayTextPosition.LEFT
        }

    /**
     * Items are taken as out CardData, so wrapped items of different subclasses can share one
     * group.
     */
    private fun createGroupItem(items: List<PinwheelDataItem<out CardData>>): PinwheelDataItem<PinwheelCollection> {
        // The id comes from the hash of Kotlin's String companion object rather than from the
        // items, so it does not change with what the group contains.
        val groupId = String.hashCode().toString()
        val group = DefaultCardGroup(groupId, cards = items)
        val adapter = adapterDelegate.getItemAdapter(GroupItemAdapter::class.java) as GroupItemAdapter
        return PinwheelDataItem(group, adapter)
    }

    /**
     * Branches are tried from top to bottom, so a type that extends another listed type goes to
     * whichever branch comes first. Used as an expression over the sealed BaseSettingsItem, the
     * when must cover every subclass, and a new subclass without a branch stops compilation.
     */
    private fun BaseSettingsItem.toPinwheelItem(): PinwheelDataItem<out BaseSettingsItem> =
        when (this) {
            // Single Item Create
            is OptionsItem -> createOptionsItem(this)
            is BookmarkStateMapper -> createToggleItem(this)
            is WebLinkItem -> createWebLinkItem(this)
            is DateRange -> createPageItem(this)
            is DeepLinkItem -> createDeepLinkItem(this)
            is TextOnlyItem -> createTextOnlyItem(this)
            is HeaderItem -> createHeaderItem(this)
            is AuthenticationItem -> createAuthenticationItem(this)
            is PaywallItem -> createPaywallItem(this)
            is IssueCrop -> createBannerItem(this)
            is ImageAsset -> createSoftwareLicenseItem(this)
            is PrintSubscriptionItem -> createPrintSubscriptionItem(this)
            is ActionableContent -> createLinkItem(this)
            is ContactSupportItem -> createContactSupportItem(this)
            is NavigationItem -> createNavigationItem(this)
            is Content2 -> createShareItem(this)
            is DialogItem -> createDialogItem(this)
            is DeviceTextSettingsItem -> createDeviceTextSettingsItem(this)
        }

    /**
     * Chooses the item class from type alone and copies only the fields that kind uses. Fields
     * another kind would need are dropped; for example, a Banner keeps only id and url.
     */
    private fun SettingsContent.toSettingsItem(): BaseSettingsItem =
        when (type) {
            SettingsType.Options ->
                OptionsItem(
                    itemId = id,
                    type = type,
                    title = title,
                    defaultKey = defaultValue,
                    settingsOptions = options?.map { it.toOptionItem() }?.toMutableList()
                )

            SettingsType.WebLink ->
                WebLinkItem(
                    id = id,
                    type = type,
                    title = title,
                    url = url,
                    urlNeedsAuthorization = urlNeedsAuthorization,
                    showChevron = showChevron
                )

            SettingsType.Deeplink ->
                DeepLinkItem(
                    itemId = id,
                    type = type,
                    title = title,
                    subTitle = subTitle,
                    url = url
                )

            SettingsType.Toggle ->
                BookmarkStateMapper(
                    id = id,
                    type = type,
                    title = title,
                    defaultValue = defaultValue?.toBoolean()
                )

            SettingsType.TextOnly -> {
                TextOnlyItem(
                    itemId = id,
                    type = type,
                    title = title,
                    textPosition = toDisplayTextPosition(titlePosition.orEmpty()),
                    isShowAdditionalSpacing = showAdditionalSpacing,
                    textThemeOverride = textThemeOverride
                )
            }

            SettingsType.Page ->
                DateRange(
                    type = type,
                    itemId = id,
                    title = title,
                    subTitle = subTitle,
                    page = page
                )

            SettingsType.Authentication ->
                AuthenticationItem(
                    itemId = id,
                    type = type,
                    title = title,
                    textPosition = toDisplayTextPosition(titlePosition.orEmpty())
                )

            SettingsType.Paywall ->
                PaywallItem(
                    itemId = id,
                    type = type,
                    commerceContainer = paywall
                )

            SettingsType.Banner ->
                IssueCrop(
                    itemId = id,
                    url = url,
                )

            SettingsType.SoftwareLicense ->
                ImageAsset(
                    id = id,
                    title = title,
                    activityTitle = subTitle,
                    fileName = url,
                    showChevron = showChevron
                )

            SettingsType.LinkPrintSubscription -> {
                PrintSubscriptionItem(
                    id = id,
                    title = title,
                    subTitle = subTitle
                )
            }

            SettingsType.Actionable -> {
                ActionableContent(
                    id = id,
                    title = title,
                    subTitle = subTitle
                )
            }

            SettingsType.Support -> {
                ContactSupportItem(
                    itemId = id,
                    type = type,
                    title = title,
                    supportEmail = contactSupport?.email.orEmpty(),
                    supportTitle = contactSupport?.subjectLine.orEmpty(),
                    phoneTitle = contactSupport?.bodyText.orEmpty(),
                    phoneNumber = contactSupport?.chooserTitle.orEmpty()
                )
            }

            SettingsType.Navigation -> {
                NavigationItem(
                    id = id,
                    title = title,
                    subTitle = subTitle,
                    deepLink = url.orEmpty(),
                    chevron = showChevron
                )
            }

            SettingsType.Share -> {
                Content2(
                    id = id,
                    title = title,
                    shareUrl = url.orEmpty(),
                    chevron = showChevron
                )
            }

            SettingsType.Dialog -> {
                DialogItem(
                    itemId = id,
                    title = title,
                    // The dialog information is passed on as read
                    dialogInformation = dialogInformation
                )
            }

            SettingsType.DeviceTextSettings -> {
                DeviceTextSettingsItem(
                    id = id,
                    title = title,
                    subTitle = subTitle,
                    deepLink = url.orEmpty()
                )
            }
        }

    /**
     * Builds the option from the getters in the order id, value, label, which is the constructor's
     * argument order.
     */
    private fun SettingsOption.toOptionItem(): FollowUpdates =
        FollowUpdates(getOptionId(), getValue(), getLabel())

    /**
     * Every element must be a BaseSettingsItem, or the cast throws ClassCastException. All
     * elements end up in one group; an empty list gives null.
     */
    fun buildPinwheelData(content: List<ContentItem>): PinwheelDataItem<CardData>? =
        toCardGroup(content.map { it as BaseSettingsItem }) as PinwheelDataItem<CardData>?

    fun mapSections(content: SectionContent): List<CardData> =
        mapSection(content as SettingsSection)
}
