/*
 * Host that shows help text (null clears it), looks up actions by class and receives exceptions.
 */
package jp.syretix.common.action;

public interface IActionFrame {
    void showHelpText(String pHelpText);
    IAction getAction(Class pAction);
    
    void exception(Exception pException);
}
