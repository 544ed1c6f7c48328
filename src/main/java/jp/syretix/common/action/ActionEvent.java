/*
 * Wraps another EventObject and forwards its source and text, so getSource returns the wrapped
 * event's source.
 */
package jp.syretix.common.action;

import java.util.EventObject;

public class ActionEvent extends EventObject implements IActionEvent {

    public ActionEvent(EventObject pEventObject) {
        super(pEventObject);
    }

    public String toString() { return getEvent().toString(); }
    public Object getSource() { return getEvent().getSource(); }
    public EventObject getEvent() { return (EventObject)super.getSource(); }

}
