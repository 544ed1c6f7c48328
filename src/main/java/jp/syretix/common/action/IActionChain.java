/*
 * A chain link; nextChain runs from this link onward and returns the resulting object.
 */
package jp.syretix.common.action;

public interface IActionChain {
    Object nextChain(IActionEvent pActionEvent, Object pObject) throws ActionException;
}
