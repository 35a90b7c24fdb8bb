/*
 * An immutable record of one parameter value assigned under a rollout variant and template
 * version. Equality, hashing and the text form are all built from the same five fields, so equal
 * objects always hash alike.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutAssignmentBase {
  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The four strings are compared with String.equals on this object's fields, so none of them
    // may be null here; templateVersion is compared by value.
    if (o instanceof RolloutAssignmentBase) {
      RolloutAssignmentBase rolloutAssignmentBase = (RolloutAssignmentBase) o;
      return rolloutId.equals(((RolloutAssignment) rolloutAssignmentBase).rolloutId)
          && variantId.equals(((RolloutAssignment) rolloutAssignmentBase).variantId)
          && parameterKey.equals(((RolloutAssignment) rolloutAssignmentBase).parameterKey)
          && parameterValue.equals(((RolloutAssignment) rolloutAssignmentBase).parameterValue)
          && templateVersion == ((RolloutAssignment) rolloutAssignmentBase).templateVersion;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Folds the four string hashes in field order, XOR-ing each in and multiplying by 1000003
    // between steps. Int overflow simply wraps, and reordering the fields changes the result.
    int hashCode =
        ((((((rolloutId.hashCode() ^ 1000003) * 1000003) ^ variantId.hashCode()) * 1000003)
                    ^ parameterKey.hashCode())
                * 1000003)
            ^ parameterValue.hashCode();
    // The long is folded into an int by XOR-ing its high and low halves. For example, 4294967297
    // has halves 1 and 1, giving 0, the same as templateVersion 0.
    long j = templateVersion;
    return (hashCode * 1000003) ^ ((int) (j ^ (j >>> 32)));
  }

  @Override
  public final String toString() {
    return "RolloutAssignment{rolloutId="
        + rolloutId
        + ", variantId="
        + variantId
        + ", parameterKey="
        + parameterKey
        + ", parameterValue="
        + parameterValue
        + ", templateVersion="
        + templateVersion
        + "}";
  }
}
