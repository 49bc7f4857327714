package app.content2

import app.adapters.AdaptersByClass
import app.cardgroups.DefaultCardGroup
import app.content5.CardData
import app.sections.SectionContent
import app.settings2.SettingsContent
import app.content2.SettingsOption
import app.settings2.SettingsSection
import com.evtetec.settings.adapter.BannerItemAdapter
import com.evtetec.settings.adapter.DeviceTextSizeSettingsAdapter
import com.evtetec.settings.adapter.PaywallAdapter
import com.evtetec.settings.adapter.SettingsAuthenticationItemAdapter
import com.evtetec.settings.adapter.SettingsButtonLinkItemAdapter
import com.evtetec.settings.adapter.SettingsContactSupportItemAdapter
import com.evtetec.settings.adapter.SettingsFragmentItemAdapter
import com.evtetec.settings.adapter.SettingsHeaderItemAdapter
import com.evtetec.settings.adapter.SettingsLinkItemAdapter
import com.evtetec.settings.adapter.SettingsLinkPrintSubscriptionItemAdapter
import com.evtetec.settings.adapter.SettingsOptionsItemAdapter
import com.evtetec.settings.adapter.SettingsSoftwareLicenseItemAdapter
import com.evtetec.settings.adapter.SettingsTextOnlyAdapter
import com.evtetec.settings.adapter.SettingsToggleItemAdapter
import com.evtetec.settings.data.DisplayTextPosition
import com.evtetec.settings.model.SettingsType
import com.solrotix.application.pinwheel.binder.GroupItemAdapter
import pinwheel.PinwheelCollection
import pinwheel.PinwheelDataItem

/**
 * Turns settings sections into rows for display. Each row pairs a data item with the adapter
 * fetched for that item's class. WebLink, Navigation, Dialog, Share and Actionable rows share
 * SettingsLinkItemAdapter. Every lookup is cast to the class asked for, so a delegate that returns
 * another type throws ClassCastException.
 */
class SettingsItemMapper(
    private val adapterDelegate: AdaptersByClass
) {

    private fun createLinkItem(data: ActionableContent): PinwheelDataItem<ActionableContent> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createAuthenticationItem(data: AuthenticationItem): PinwheelDataItem<AuthenticationItem> {
        val adapter = adapterDelegate.getAdapter(SettingsAuthenticationItemAdapter::class.java) as SettingsAuthenticationItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createBannerItem(data: IssueCrop): PinwheelDataItem<IssueCrop> {
        val adapter = adapterDelegate.getAdapter(BannerItemAdapter::class.java) as BannerItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * The header comes first and only when no item in the section carries a paywall and the title
     * is non-empty. For example, a titled section of three items with no paywall gives four
     * entries, while the same section with one paywall item gives three. A titled section with no
     * items still yields a list holding just the header.
     */
    private fun mapSection(section: SettingsSection): List<BaseSettingsItem> =
        section.content.let { settingContent ->
            val hasPaywall =
                settingContent.any { it.getPaywall() != null } /* If in this section, any of the settings items
                                                                                    has a paywall, don't add the header */
            if (!hasPaywall && section.title.isNotEmpty()) {
                val header = HeaderItem(
                    section.getId(),
                    section.title,
                    section.description,
                )
                val headerList = listOf(header)
                headerList + settingContent.map { it.toSettingsItem() }
            } else {
                settingContent.map { it.toSettingsItem() }
            }
        }

    /**
     * All items of one call are wrapped in a single group, in their given order. An empty input
     * yields null rather than an empty group.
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

    /**
     * Only this exact, case-sensitive URL gets the button-style adapter; every other deep link,
     * including null, is drawn as a plain link row.
     */
    private fun createDeepLinkItem(data: DeepLinkItem): PinwheelDataItem<DeepLinkItem> {
        val adapter = if (data.getUrl() == "account://loginAndRegister") {
            adapterDelegate.getAdapter(SettingsButtonLinkItemAdapter::class.java) as SettingsButtonLinkItemAdapter
        } else {
            adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        }
        return PinwheelDataItem(data, adapter)
    }

    private fun createDeviceTextSettingsItem(data: DeviceTextSettingsItem): PinwheelDataItem<DeviceTextSettingsItem> {
        val adapter = adapterDelegate.getAdapter(DeviceTextSizeSettingsAdapter::class.java) as DeviceTextSizeSettingsAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createDialogItem(data: DialogItem): PinwheelDataItem<DialogItem> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createHeaderItem(data: HeaderItem): PinwheelDataItem<HeaderItem> {
        val adapter = adapterDelegate.getAdapter(SettingsHeaderItemAdapter::class.java) as SettingsHeaderItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createWebLinkItem(webLinkContent: WebLinkItem): PinwheelDataItem<WebLinkItem> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(webLinkContent, adapter)
    }

    private fun createPrintSubscriptionItem(data: PrintSubscriptionItem): PinwheelDataItem<PrintSubscriptionItem> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkPrintSubscriptionItemAdapter::class.java) as SettingsLinkPrintSubscriptionItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createNavigationItem(data: NavigationItem): PinwheelDataItem<NavigationItem> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createOptionsItem(data: OptionsItem): PinwheelDataItem<OptionsItem> {
        val adapter = adapterDelegate.getAdapter(SettingsOptionsItemAdapter::class.java) as SettingsOptionsItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createPageItem(page: DateRange): PinwheelDataItem<DateRange> {
        val adapter = adapterDelegate.getAdapter(SettingsFragmentItemAdapter::class.java) as SettingsFragmentItemAdapter
        return PinwheelDataItem(page, adapter)
    }

    private fun createPaywallItem(data: PaywallItem): PinwheelDataItem<PaywallItem> {
        val adapter = adapterDelegate.getAdapter(PaywallAdapter::class.java) as PaywallAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createShareItem(data: Content2): PinwheelDataItem<Content2> {
        val adapter = adapterDelegate.getAdapter(SettingsLinkItemAdapter::class.java) as SettingsLinkItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createSoftwareLicenseItem(data: ImageAsset): PinwheelDataItem<ImageAsset> {
        val adapter = adapterDelegate.getAdapter(SettingsSoftwareLicenseItemAdapter::class.java) as SettingsSoftwareLicenseItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createContactSupportItem(data: ContactSupportItem): PinwheelDataItem<ContactSupportItem> {
        val adapter = adapterDelegate.getAdapter(SettingsContactSupportItemAdapter::class.java) as SettingsContactSupportItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createTextOnlyItem(data: TextOnlyItem): PinwheelDataItem<TextOnlyItem> {
        val adapter = adapterDelegate.getAdapter(SettingsTextOnlyAdapter::class.java) as SettingsTextOnlyAdapter
        return PinwheelDataItem(data, adapter)
    }

    private fun createToggleItem(data: BookmarkStateMapper): PinwheelDataItem<BookmarkStateMapper> {
        val adapter = adapterDelegate.getAdapter(SettingsToggleItemAdapter::class.java) as SettingsToggleItemAdapter
        return PinwheelDataItem(data, adapter)
    }

    /**
     * Matching is exact and case-sensitive against the enum values. Anything else, including an
     * empty string, falls back to LEFT.
     */
    private fun toDisplayTextPosition(position: String) =
        when (position) {
            DisplayTextPosition.CENTER.value -> DisplayTextPosition.CENTER
            DisplayTextPosition.RIGHT.value -> DisplayTextPosition.RIGHT
            else -> DisplayTextPosition.LEFT
        }

    /**
     * Items are wrapped in a DefaultCardGroup so the group adapter can draw them together.
     */
    private fun createGroupItem(items: List<PinwheelDataItem<out CardData>>): PinwheelDataItem<PinwheelCollection> {
        val groupId = String.hashCode().toString()
        val group = DefaultCardGroup(groupId, cards = items)
        val adapter = adapterDelegate.getAdapter(GroupItemAdapter::class.java) as GroupItemAdapter
        return PinwheelDataItem(group, adapter)
    }

    /**
     * Every BaseSettingsItem subtype needs a branch here. Because the class is sealed, this `when`
     * has no else branch and stops compiling if a new subtype is left out.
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
     * Builds the item model for each SettingsType. Title and subtitle are the fields most types
     * share. Only some types carry getType() through.
     */
    private fun SettingsContent.toSettingsItem(): BaseSettingsItem =
        when (getType()) {
            SettingsType.Options ->
                OptionsItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    defaultValue = getDefaultValue(),
                    options = getOptions()?.map { it.toOptionItem() }
                )

            SettingsType.WebLink ->
                WebLinkItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    url = getUrl(),
                    urlNeedsAuthorization = getUrlNeedsAuthorization(),
                    showChevron = getShowChevron()
                )

            SettingsType.Deeplink ->
                DeepLinkItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    subTitle = getSubTitle(),
                    url = getUrl()
                )

            SettingsType.Toggle ->
                BookmarkStateMapper(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    defaultValue = getDefaultValue()?.toBoolean()
                )

            SettingsType.TextOnly -> {
                TextOnlyItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    titlePosition = toDisplayTextPosition(getTitlePosition()),
                    showAdditionalSpacing = getShowAdditionalSpacing(),
                    textThemeOverride = getTextThemeOverride()
                )
            }

            SettingsType.Page ->
                DateRange(
                    type = getType(),
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle(),
                    page = getPage()
                )

            SettingsType.Authentication ->
                AuthenticationItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    titlePosition = toDisplayTextPosition(getTitlePosition())
                )

            SettingsType.Paywall ->
                PaywallItem(
                    id = getId(),
                    type = getType(),
                    paywall = getPaywall()
                )

            SettingsType.Banner ->
                IssueCrop(
                    id = getId(),
                    imageUrl = getUrl(),
                )

            SettingsType.SoftwareLicense ->
                ImageAsset(
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle(),
                    url = getUrl(),
                    showChevron = getShowChevron()
                )

            SettingsType.LinkPrintSubscription -> {
                PrintSubscriptionItem(
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle()
                )
            }

            SettingsType.Actionable -> {
                ActionableContent(
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle()
                )
            }

            SettingsType.Support -> {
                ContactSupportItem(
                    id = getId(),
                    type = getType(),
                    title = getTitle(),
                    email = getContactSupport().email,
                    subjectLine = getContactSupport().subjectLine,
                    bodyText = getContactSupport().bodyText,
                    chooserTitle = getContactSupport().chooserTitle
                )
            }

            SettingsType.Navigation -> {
                NavigationItem(
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle(),
                    url = getUrl().orEmpty(),
                    showChevron = getShowChevron()
                )
            }

            SettingsType.Share -> {
                Content2(
                    id = getId(),
                    title = getTitle(),
                    shared = getUrl().orEmpty(),
                    showChevron = getShowChevron()
                )
            }

            SettingsType.Dialog -> {
                DialogItem(
                    id = getId(),
                    title = getTitle(),
                    // The dialog information is read, but no dialog is passed on
                    settingsDialog = getDialogInformation().let { null }
                )
            }

            SettingsType.DeviceTextSettings -> {
                DeviceTextSettingsItem(
                    id = getId(),
                    title = getTitle(),
                    subTitle = getSubTitle(),
                    url = getUrl().orEmpty()
                )
            }
        }

    private fun SettingsOption.toOptionItem(): FollowUpdates =
        FollowUpdates(getId(), getTitle(), getValue())

    /**
     * Every element must be a BaseSettingsItem, or the cast throws ClassCastException. All
     * elements end up in one group.
     */
    fun buildPinwheelData(content: List<CardData>): PinwheelDataItem<CardData> =
        toCardGroup(content.map { it as BaseSettingsItem }) as PinwheelDataItem<CardData>

    /**
     * The argument must be a SettingsSection, or the cast throws ClassCastException.
     */
    fun mapSections(content: SectionContent): List<CardData> =
        mapSection(content as SettingsSection)
}
