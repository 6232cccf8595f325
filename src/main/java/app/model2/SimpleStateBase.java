package app.model2;

/**
 * Base type of the screen states the tournament tab observes (see SimpleState).
 */
public abstract class SimpleStateBase {
}
