package com.veltebex.readbook.data

/**
 * leftStringWidth is a var, so it can be updated in place after the item is created.
 */
data class SearchedItem(
    val keywordIdx: Int,//data를 검색 키워드로 쪼갠것중에 몇번째인지.
    val lineNumber: Int,//검색된 키워드가 위치한 라인 넘버.
    var leftStringWidth: Float//해당 라인 시작부터 키워드 좌측문자열 길이
)
