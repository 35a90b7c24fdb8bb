/*
 * Wraps a list of topics and compares two such lists by their size and their set of elements, so
 * element order does not matter.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class TopicList {
  public final List topics;

  /**
   * The list is kept as given, so later changes to it show up in equals and hashCode.
   */
  public TopicList(List topics) {
    Intrinsics.checkNotNullParameter(topics, "topics");
    this.topics = topics;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TopicList)) {
      return false;
    } else if (this.topics.size() != ((TopicList)other).topics.size()) {
      return false;
    } else {
      Set ownTopics = new HashSet((Collection)this.topics);
      Set otherTopics = new HashSet((Collection)((TopicList)other).topics);
      return Intrinsics.areEqual(ownTopics, otherTopics);
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the element set, as equals compares it, so equal lists in another order hash alike.
    return Objects.hash(new HashSet((Collection)this.topics));
  }

  @Override
  public final String toString() {
    return "Topics=" + this.topics;
  }
}
