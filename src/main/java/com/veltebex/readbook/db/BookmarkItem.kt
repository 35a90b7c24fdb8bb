package com.veltebex.readbook.db

import android.os.Parcel
import android.os.Parcelable

/**
 * 북마크할 data를 표현하는 class
 */
data class BookmarkItem(
    var filePath: String,//북마크된 파일 위치
    var fileLength: Long,//파일의 길이
    var name: String,//북마크 이름
    var position: Int,//북마크된 위치 문자열 index
    var progress: Int,//북마크된 위치 진행률
    var createTime: Long,//북마크 만든 시간
    ) : Parcelable {

    class Creator : Parcelable.Creator<BookmarkItem> {
        override fun createFromParcel(parcel: Parcel): BookmarkItem {
            // The reads must match writeToParcel field by field in order and type. Any mismatch
            // shifts every later value. readString()!! throws if a null string was written.
            return BookmarkItem(
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readInt(),
                parcel.readInt(), parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BookmarkItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkItem> = Creator()
    }

    /**
     * id is declared outside the constructor, so equals, hashCode and copy ignore it. It is also
     * never parcelled, so an item rebuilt from a Parcel has id 0.
     */
    var id = 0//db에 이 item이 저장한 id.

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeLong(fileLength)
        parcel.writeString(name)
        parcel.writeInt(position)
        parcel.writeInt(progress)
        parcel.writeLong(createTime)
    }
}
