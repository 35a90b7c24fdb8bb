package de

import com.google.android.gms.internal.ads.w91
import jd.h_2
import app.util.g_2
import v0.s_2

// returned when the context holds no thread-bound elements
@JvmField
val noThreadElements = g_2("NO_THREAD_ELEMENTS", 2)

// counts the thread-bound elements of a context
@JvmField
val updateKey: s_2 = s_2.A

// finds the single element to restore
@JvmField
val restoreKey: s_2 = s_2.B

// fills a saved state with the context's elements
@JvmField
val updateStateKey: s_2 = s_2.C

fun restoreState(ctx: h_2, oldState: Any?) {
  // Nothing was saved on update, so there is nothing to restore.
  if (oldState === noThreadElements) return

  if (oldState !is c0_2) {
    val element = ctx.A(null, restoreKey) as Any
    w91.q(element)
    throw NullPointerException()
  }
  // a saved element cannot be restored; reaching one fails
  val elements = oldState.b
  val last = elements.size - 1
  if (last >= 0) {
    elements[last]
    throw NullPointerException()
  }
}

fun updateThreadContext(ctx: h_2, oldState: Any?): Any? {
  // A non-null oldState is reused as the count; otherwise the context is folded from 0 with
  // updateKey.
  val cnt = oldState ?: ctx.A(0, updateKey)!!

  return when {
    // no thread-bound elements in this context
    cnt === 0 -> noThreadElements
    // A non-zero count gets a c0_2 built from the context and count, then filled by folding with
    // updateStateKey.
    cnt is Int -> ctx.A(c0_2(ctx, cnt), updateStateKey)
    else -> {
      w91.q(cnt)
      throw NullPointerException()
    }
  }
}
