/*
 * Records a file's path, length, access time, saved character position and progress, and moves
 * them across Android Parcels. The Creator reads the fields in the exact order writeToParcel
 * writes them, so both must change together.
 */
package com.veltebex.readbook.db

import android.os.Parcel
import android.os.Parcelable

/**
 * File history를 표현하는 class
 */
data class FileHistoryItem(
    var filePath: String,//파일 위치
    var fileLength: Long,//파일의 길이
    var accessTime: Long = 0L,//파일에 접근한 시간
    var position: Int = 0,//저장된 위치 문자열 index
    var progress: Int = 0//저장된 위치 진행률
    ) : Parcelable {

    class Creator : Parcelable.Creator<FileHistoryItem> {
        override fun createFromParcel(parcel: Parcel): FileHistoryItem {
            // The read order mirrors writeToParcel: string, long, long, int, int.
            return FileHistoryItem(
                parcel.readString()!!, parcel.readLong(), parcel.readLong(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FileHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileHistoryItem> = Creator()
    }

    /**
     * Declared outside the constructor, so equals ignores it and parceling resets it to 0.
     */
    var id = 0//db에 이 item이 저장한 id.

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeLong(fileLength)
        parcel.writeLong(accessTime)
        parcel.writeInt(position)
        parcel.writeInt(progress)
    }
}
