package com.veltebex.readbook.data

/**
 * 文件URI项数据类
 * 
 * 用于存储文件的Uri字符串和标题，以及文本数据。
 * 
 * @param title 文件或内容的标题
 * @param uriString 文件的URI字符串
 * @param textData 文本内容
 */
data class FileUriItem(
    val title: String,          // 文件或内容标题
    val uriString: String,      // 文件URI字符串
    val textData: String        // 文本内容
)
