/*
 * Maps operations to and from their wire codes for Moshi; codes with no matching constant read as
 * UNKNOWN instead of failing.
 */
package com.evtetec.fastcast.messages

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OperationAdapter {

    private val operationsByCode: Map<String, Operation> = Operation.values().associateBy { it.code }

    @FromJson
    fun fromJson(code: String): Operation {
        return operationsByCode[code] ?: Operation.UNKNOWN
    }

    @ToJson
    fun toJson(operation: Operation): String {
        return operation.code
    }
}
