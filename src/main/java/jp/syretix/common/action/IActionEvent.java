/*
 * An event passed through an action run; only its source is exposed.
 */
package jp.syretix.common.action;

public interface IActionEvent {
    Object getSource();
}
