package app.photo.persistence

import m4.i_2

/**
 * When supplied, its value becomes the database builder's callback.
 */
interface CypherProvider {
    fun getCypher(): i_2.c_2
}
