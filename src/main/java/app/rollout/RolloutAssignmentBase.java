/*
 * An abstract base for rollout assignments. Initializing the class sets SCHEMA_VERSION and passes
 * the single shared RolloutAssignmentEncoder instance to a newly created JSON encoder registry.
 */
package app.rollout;

import a9.EncoderRegistry;
import b9.JsonEncoderRegistry;

public abstract class RolloutAssignmentBase {

  public static final int SCHEMA_VERSION;

  static {
    SCHEMA_VERSION = 0;
    // Registers the JSON encoder for both assignment classes.
    EncoderRegistry registry = new JsonEncoderRegistry();
    Class<RolloutAssignmentBase> baseClass = RolloutAssignmentBase.class;
    RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
    registry.register(baseClass, encoder);
    registry.register(RolloutAssignment.class, encoder);
  }
}
