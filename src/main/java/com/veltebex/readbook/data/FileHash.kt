package com.veltebex.readbook.data

/**
 * 文件哈希信息数据类
 * 
 * 用于存储文件的路径和长度信息。
 * 
 * @param filePath 文件的完整路径
 * @param fileLength 文件的长度
 */
data class FileHash(
    val filePath: String,    // 文件完整路径
    val fileLength: Long     // 文件长度
)
