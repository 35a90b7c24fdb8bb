package com.veltebex.readbook.data

import com.veltebex.readbook.db.BookmarkItem
import com.veltebex.readbook.db.FileHistoryItem

/**
 * 文件信息数据类
 * 
 * 包含文件或文件夹的基本属性、阅读历史和书签信息。
 * 
 * @param name 文件或文件夹名称
 * @param pathName 完整路径
 * @param modifiedTime 最后修改时间（时间戳）
 * @param size 文件大小
 * @param isDirectory 是否为文件夹
 * @param isHidden 是否为隐藏文件
 * @param fileHistoryItem 关联的阅读历史记录（可为null）
 * @param bookmarkItem 关联的书签记录（可为null）
 */
data class FileInfo(
    val name: String,           // 文件或文件夹名称
    val pathName: String,       // 完整文件路径
    val modifiedTime: Long,     // 最后修改时间（时间戳）
    val size: Long,             // 文件大小
    val isDirectory: Boolean,   // 是否为文件夹
    val isHidden: Boolean,      // 是否为隐藏文件
    var fileHistoryItem: FileHistoryItem? = null,  // 阅读历史记录
    var bookmarkItem: BookmarkItem? = null         // 书签记录
)
