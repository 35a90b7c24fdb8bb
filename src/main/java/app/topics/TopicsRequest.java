/*
 * Value object for a topics query, holding the ads SDK name and whether the call should record an
 * observation, with equality over both fields.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
  public final String adsSdkName;
  public final boolean shouldRecordObservation;

  public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
    // A null name is rejected here, which keeps hashCode from failing on it later.
    Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
    this.adsSdkName = adsSdkName;
    this.shouldRecordObservation = shouldRecordObservation;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TopicsRequest)) {
      return false;
    } else {
      TopicsRequest that = (TopicsRequest)other;
      if (!Intrinsics.areEqual(this.adsSdkName, that.adsSdkName)) {
        return false;
      } else if (this.shouldRecordObservation != that.shouldRecordObservation) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    int nameHash = this.adsSdkName.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode uses; for example, the name "x" (hash 120)
    // with true gives 120*31+1231 = 4951.
    int recordHash = this.shouldRecordObservation ? 1231 : 1237;
    return nameHash * 31 + recordHash;
  }

  @Override
  public final String toString() {
    return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
  }
}
