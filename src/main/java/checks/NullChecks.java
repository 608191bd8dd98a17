package checks;

/**
 * The same null checks as Intrinsics, under the name the activities use.
 */
public final class NullChecks extends Intrinsics {}
