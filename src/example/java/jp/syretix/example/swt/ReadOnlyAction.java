/*
 * Toggle action: each run flips its selected state and makes the Text editable only while the
 * action is not selected, then continues the chain.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 読取専用の切替(選択状態を持つ) */
public class ReadOnlyAction extends ExampleAction {
	
	public ReadOnlyAction(ExampleFrame frame) {
		super(frame);
	}
	
	public Object doActionPerformedChain(IActionEvent event, Object value, IActionChain chain) throws ActionException {
		this.setSelected(!this.isSelected());
		this.getFrame().getText().setEditable(!this.isSelected());
		return chain.nextChain(event, value);
	}
	
}
