package com.veltebex.readbook.data

/**
 * 屏幕控制项
 * 
 * @param titleResId 标题文本资源ID
 * @param subTitleResId 副标题文本资源ID
 * @param isLastItem 是否为最后一项
 * @param getValue 获取当前的值
 * @param changeAction 切换值后的操作
 */
data class ScreenControlItem(
    val titleResId: Int,
    val subTitleResId: Int,
    val isLastItem: Boolean,
    val getValue: () -> Boolean,
    val changeAction: (Boolean) -> Unit
)
