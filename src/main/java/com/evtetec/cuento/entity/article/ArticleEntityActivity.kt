/*
 * Declares an activity that adds no members to DeeplinkEntityActivity.
 */
package com.evtetec.cuento.entity.article

import entity.DeeplinkEntityActivity

class ArticleEntityActivity : DeeplinkEntityActivity()
