package com.netflix.games.social.ui.impl

import kotlinx.coroutines.flow.FlowCollector

// Decodes a string by XOR-ing each char with a lazily built key table.
fun decodeString(str: String): String {
    var cArr = decodeTable;
    if (cArr == null) {
        // The table is built on first use and then cached; input longer than 32767 chars would
        // index past its end.
        cArr = CharArray(32767)
        var v = 3
        for (i in 0 until 32767) {
            v = ((v + (v xor i)) + 83) % 63
            cArr[i] = v.toChar()
        }
        decodeTable = cArr
    }
    val table = cArr!!
    val sb = CharArray(str.length)
    val chars = str.toCharArray()
    for (i in str.indices) {
        // sb starts zeroed, so each output char is simply the input char XOR-ed with the table
        // entry at the same index.
        sb[i] = (sb[i].code + (chars[i].code xor table[i].code)).toChar()
    }
    return String(sb)
}

var decodeTable: CharArray? = null

// Body of the flow builder that emits the player id once it is available.
private suspend fun SocialUiAgentImpl.flowEmitLambda(collector: FlowCollector<String?>) {
    collector.emit(this.getCurrentPlayerId())
}
