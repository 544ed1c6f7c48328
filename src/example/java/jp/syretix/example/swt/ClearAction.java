/*
 * SWT action that sets the frame's Text widget to empty, then passes the event and value unchanged
 * down the chain.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** テキストを消去 */
public class ClearAction extends ExampleAction {
	
	public ClearAction(ExampleFrame frame) {
		super(frame);
	}
	
	public Object doActionPerformedChain(IActionEvent event, Object value, IActionChain chain) throws ActionException {
		this.getFrame().getText().setText("");
		return chain.nextChain(event, value);
	}
	
}
