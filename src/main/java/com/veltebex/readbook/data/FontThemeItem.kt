package com.veltebex.readbook.data

/**
 * 字体主题项数据类
 * 
 * 用于定义阅读界面的字体颜色和背景颜色主题。
 * 
 * @param textColorResId 字体颜色资源ID
 * @param bgColorResId 背景颜色资源ID
 */
data class FontThemeItem(
    val textColorResId: Int,  // 字体颜色资源ID
    val bgColorResId: Int     // 背景颜色资源ID
)
