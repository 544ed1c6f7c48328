/*
 * One immutable link of a chain: it holds an action and the rest of the chain, and nextChain hands
 * both to the action's doActionPerformedChain. A link without an action ends the chain by
 * returning the object unchanged.
 */
package jp.syretix.common.action;

public class ActionChain implements IActionChain {

    private final IAction FAction;
    public IAction getAction() { return FAction; }
    private final IActionChain FActionChain;
    public IActionChain getActionChain() { return FActionChain; }

    public ActionChain() {
        this(null, null);
    }
    public ActionChain(IAction pAction) {
        this(null, pAction);
    }
    public ActionChain(IActionChain pActionChain, IAction pAction) {
        super();
        FActionChain = pActionChain;
        FAction = pAction;
    }

    public Object nextChain(IActionEvent pActionEvent, Object pObject) throws ActionException {
        if (getAction() != null) return getAction().doActionPerformedChain(pActionEvent, pObject, getActionChain());
        else return pObject;
    }

}
