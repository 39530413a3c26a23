/*
 * Reads and writes SyntheticTestAllocation as a JSON object with two required integer fields,
 * testId and cell. toJson and writeValue write the same two fields in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SyntheticTestAllocation

// ========== TestCell Adapter ==========
object TestCellAdapter : Adapter<SyntheticTestAllocation> {
    
    private val TEST_CELL_KEYS = listOf("testId", "cell")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticTestAllocation {
        var testId: Int? = null
        var cell: Int? = null
        
        while (true) {
            // selectName returns the position in TEST_CELL_KEYS, so 0 is testId and 1 is cell. The
            // keys may arrive in either order, and a repeated key keeps its last value.
            when (reader.selectName(TEST_CELL_KEYS)) {
                0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // For example, an object with cell 3 followed by testId 12 yields testId 12 and cell 3. An
        // object missing either key makes the !! throw NullPointerException.
        return SyntheticTestAllocation(
            testId = testId!!,
            cell = cell!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticTestAllocation) {
        writer.name("testId")
        IntAdapter.toJson(writer, customScalarAdapters, value.testId)
        writer.name("cell")
        IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticTestAllocation) {
        writer.name("testId")
        IntAdapter.toJson(writer, customScalarAdapters, value.testId)
        writer.name("cell")
        IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
}
