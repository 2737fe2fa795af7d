package host;

/**
 * An activity that shows a guided step and is handed its outcome.
 */
public interface GuidedStepHost {
}
