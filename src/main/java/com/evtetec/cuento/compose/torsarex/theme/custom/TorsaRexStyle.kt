package com.evtetec.cuento.compose.torsarex.theme.custom

import app.feed.style.FeedLeadStyle
import app.feed.style.IssueStyle
import feed.DividerThemeStyle
import app.feed.style.AlmeTroLeadStyle
import app.feed.style.OfflineErrorStyle
import app.feed.style.ShimmerLoadingStyle
import search.SearchBarStyle
import app.style.GroupCardStyle
import app.style.LeadCardStyle
import torsarex.topic.TorsaRexTopicLeadStyle
import topic.TopicSectionStyle

/**
 * Read-only set of component styles a theme supplies and TorsaRexThemeAccessor.style returns. Each
 * property's type, not its name, shows which component it styles.
 */
public interface TorsaRexStyle {
    public val paragraphStyle: FeedLeadStyle
    public val buttonStyle: SearchBarStyle
    public val spacing: OfflineErrorStyle
    public val borderStyle: DividerThemeStyle
    public val animation: TopicSectionStyle
    public val layoutStyle: ShimmerLoadingStyle
    public val cardShape: LeadCardStyle
    public val buttonShape: GroupCardStyle
    public val headingStyle: AlmeTroLeadStyle
    public val linkStyle: IssueStyle
    public val gridStyle: TorsaRexTopicLeadStyle
}
