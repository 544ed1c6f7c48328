/*
 * Base for the SWT example actions: it keeps the frame each action is built with and returns it as
 * both the action frame and the concrete frame.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.IActionFrame;
import jp.syretix.common.action.swt.AbstractAction;

/** 例の動作ベースクラス(フレームを持つ) */
public abstract class ExampleAction extends AbstractAction {
	private final ExampleFrame FFrame;
	
	public ExampleAction(ExampleFrame frame) {
		FFrame = frame;
	}
	
	protected IActionFrame getActionFrame() {
		return FFrame;
	}
	
	protected ExampleFrame getFrame() {
		return FFrame;
	}
	
}
