/*
 * Value object for one topic, identified by its code together with the taxonomy version and model
 * version it belongs to.
 */
package app.topics;

public final class Topic {
  public final int topicCode;
  public final long modelVersion;
  public final long taxonomyVersion;

  /**
   * The parameter order differs from the field order: code first, then taxonomy version, then
   * model version.
   */
  public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
    this.topicCode = topicCode;
    this.taxonomyVersion = taxonomyVersion;
    this.modelVersion = modelVersion;
  }

  /**
   * Two topics are equal only when all three fields match, which are the same fields hashCode
   * combines.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Topic)) {
      return false;
    } else {
      Topic that = (Topic)other;
      if (this.taxonomyVersion != that.taxonomyVersion) {
        return false;
      } else if (this.modelVersion != that.modelVersion) {
        return false;
      } else {
        return this.topicCode == that.topicCode;
      }
    }
  }

  /**
   * Each long is folded by xoring its high and low halves; for example, taxonomy 1, model 2 and
   * code 3 give (1*31+2)*31+3 = 1026.
   */
  @Override
  public final int hashCode() {
    long taxonomy = this.taxonomyVersion;
    int taxonomyHash = (int)(taxonomy ^ taxonomy >>> 32);
    long model = this.modelVersion;
    int modelHash = (int)(model ^ model >>> 32);
    return (taxonomyHash * 31 + modelHash) * 31 + this.topicCode;
  }

  @Override
  public final String toString() {
    int code = this.topicCode;
    StringBuilder builder = new StringBuilder();
    builder.append("TaxonomyVersion=");
    builder.append(this.taxonomyVersion);
    builder.append(", ModelVersion=");
    builder.append(this.modelVersion);
    builder.append(", TopicCode=");
    builder.append(code);
    return "Topic { " + builder + " }";
  }
}
