package app.content

import hs.a_2

interface UrlProvider {
    fun getUrl(id: String): a_2
}
