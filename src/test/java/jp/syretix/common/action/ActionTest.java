/*
 * Unit tests for the core action framework, run against a plain IActionFrame rather than a window.
 * Each test starts with a fresh TestFrame whose ActionMap is prepared. Actions write their steps
 * into the shared LOG, so the order of chain steps and listener calls can be compared. OpenAction,
 * SaveAction and PlainAction differ only in how they log and in what they append to the value they
 * pass on.
 */
package jp.syretix.common.action;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import jp.syretix.common.action.event.ActionExceptionAdapter;
import jp.syretix.common.action.event.ActionPerformedAdapter;
import jp.syretix.common.action.event.ActionStatusAdapter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 6: actions made by ActionMap from a frame's fields, texts from their XML bundles. */
public class ActionTest {
    /**
     * Static so the action classes outside this test can write to it; cleared before each test.
     */
    static final List LOG = new ArrayList();

    TestFrame frame;
    OpenAction open;
    SaveAction save;

    @BeforeEach
    void setUp() {
        LOG.clear();
        frame = new TestFrame();
        frame.map.prepare();
        open = (OpenAction)frame.getAction(OpenAction.class);
        save = (SaveAction)frame.getAction(SaveAction.class);
    }

    @Test
    void actionMapMakesOneActionPerPrefixedClassField() {
        // Three actions for the three ACTION_ fields; NOT_AN_ACTION lacks the prefix and is not
        // counted.
        assertEquals(3, frame.map.size());
        assertSame(frame, open.frame);
        assertSame(save, frame.map.getAction(SaveAction.class.getName()));
        assertNull(frame.map.getAction("jp.syretix.common.action.NoSuchAction"));
        frame.map.prepare();
        // A second prepare must not add the action to its own chain again, so getActions still
        // holds only open.
        assertEquals(List.of(open), open.getActions(), "prepare initialises each action once");
    }

    @Test
    void textsComeFromTheBundleAndMissingOnesGiveDefaults() {
        assertEquals("Open", open.getText());
        assertEquals('O', open.getMnemonic());
        assertEquals("Open a file", open.getToolTipText());
        assertEquals("Open a file", open.getHelpText());
        assertEquals("Save", save.getText());
        // Values missing from the bundle come back as 0 for the mnemonic and as an empty string
        // for texts.
        assertEquals(0, save.getMnemonic());
        assertEquals("", save.getToolTipText());
        IAction plain = frame.getAction(PlainAction.class);
        assertEquals("", plain.getText());
        assertEquals("", plain.getHelpText());
    }

    @Test
    void actionPerformedRunsTheChainBetweenTheListeners() {
        open.add(save);
        open.addActionListener(new ActionPerformedAdapter() {
            public boolean actionPrepare(IAction pAction, IActionEvent pEvent, Object pValue) { LOG.add("prepare " + pValue); return false; }
            public void actionPerformed(IAction pAction, IActionEvent pEvent, Object pValue) { LOG.add("performed " + pValue); }
        });
        open.actionPerformed("x");
        // Order: the prepare listener, open's step, then save receiving open's value with "+open"
        // appended, and the performed listener only after the whole chain.
        assertEquals(List.of("prepare x", "open x", "save x+open", "performed x"), LOG);
    }

    @Test
    void aPrepareListenerReturningTrueCancels() {
        open.addActionListener(new ActionPerformedAdapter() {
            // Returning true cancels: neither the chain nor actionPerformed runs, so LOG stays
            // empty.
            public boolean actionPrepare(IAction pAction, IActionEvent pEvent, Object pValue) { return true; }
            public void actionPerformed(IAction pAction, IActionEvent pEvent, Object pValue) { LOG.add("performed"); }
        });
        open.actionPerformed("x");
        assertEquals(List.of(), LOG);
    }

    @Test
    void addAllJoinsTheOtherActionsChain() {
        save.add(frame.getAction(PlainAction.class));
        open.addAll(save);
        open.actionPerformed("x");
        // Trace: open logs "open x" and passes "x+open"; save logs that and passes "x+open+save";
        // plain runs OpenAction's step, whose name rule prints "plain".
        assertEquals(List.of("open x", "save x+open", "plain x+open+save"), LOG);
    }

    @Test
    void failuresGoToTheFrameThenToTheExceptionListenersMethodForTheirKind() {
        open.addActionListener(new ActionExceptionAdapter() {
            public void throwException(IAction pAction, Exception pE) { LOG.add("checked " + pE.getMessage()); }
            public void throwRuntimeException(IAction pAction, RuntimeException pE) { LOG.add("listener " + pE.getMessage()); }
            public void throwActionException(IAction pAction, ActionException pE) { LOG.add("action " + pE.getMessage()); }
        });
        save.fail = true;
        open.add(save);
        open.actionPerformed("x");
        // The failure goes to the frame first, then only to the listener method for
        // ActionException.
        assertEquals(1, frame.exceptions.size());
        assertTrue(frame.exceptions.get(0) instanceof ActionException);
        assertTrue(LOG.contains("action save failed"));
        assertFalse(LOG.contains("listener save failed"), "an ActionException never reaches the runtime listeners");

        open.addActionListener(new ActionPerformedAdapter() {
            // A listener throwing a RuntimeException is reported like an action failure, this time
            // through throwRuntimeException.
            public void actionPerformed(IAction pAction, IActionEvent pEvent, Object pValue) { throw new IllegalStateException("broken"); }
        });
        save.fail = false;
        open.actionPerformed("x");
        assertEquals(2, frame.exceptions.size());
        assertTrue(LOG.contains("listener broken"));

        open.exception(new java.io.IOException("disk gone"));
        assertEquals(3, frame.exceptions.size());
        assertTrue(LOG.contains("checked disk gone"));
    }

    @Test
    void statusTellsEachStatusListener() {
        open.addActionListener(new ActionStatusAdapter() {
            public void status(IAction pAction) { LOG.add(pAction); }
        });
        // status calls each status listener with the action itself.
        open.status();
        assertEquals(List.of(open), LOG);
    }

    @Test
    void helpTextIsShownInTheFrameAndCleared() {
        open.showHelpText();
        assertEquals("Open a file", frame.helpText);
        open.hideHelpText();
        // The frame receives null here, since TestFrame stores its argument unchanged.
        assertNull(frame.helpText);
    }
}

/**
 * Minimal IActionFrame: its ACTION_ fields feed its ActionMap, which is built with this frame as
 * the constructor argument. It records reported exceptions and the last help text for the tests to
 * check.
 */
class TestFrame implements IActionFrame {
    public static Class ACTION_OPEN = OpenAction.class;
    public static Class ACTION_SAVE = SaveAction.class;
    public static Class ACTION_PLAIN = PlainAction.class;
    /**
     * Lacks the ACTION_ prefix and is not an action class; the size check expects it to be
     * ignored.
     */
    public static Class NOT_AN_ACTION = String.class;

    final ActionMap map = new ActionMap(TestFrame.class, "ACTION_", new Object[] { this });
    final List<Exception> exceptions = new ArrayList<>();
    String helpText;

    public void showHelpText(String pHelpText) { helpText = pHelpText; }
    public IAction getAction(Class pAction) { return map.getAction(pAction); }
    public void exception(Exception pException) { exceptions.add(pException); }
}

/**
 * Shared test action: logs its lower-cased simple class name without "Action", together with the
 * value, then passes the value on with "+open" appended.
 */
class OpenAction extends AbstractAction {
    final TestFrame frame;
    public OpenAction(TestFrame pFrame) { frame = pFrame; }
    protected IActionFrame getActionFrame() { return frame; }
    public void actionPerformed(Object pObject) { actionPerformed((IActionEvent)null, pObject); }
    public Object doActionPerformedChain(IActionEvent pEvent, Object pObject, IActionChain pChain) {
        // For PlainAction this yields "plain", so subclasses that do not override the step log
        // under their own name.
        ActionTest.LOG.add(getClass().getSimpleName().replace("Action", "").toLowerCase() + " " + pObject);
        return pChain.nextChain(pEvent, pObject + "+open");
    }
}

class SaveAction extends OpenAction {
    boolean fail;
    public SaveAction(TestFrame pFrame) { super(pFrame); }
    public Object doActionPerformedChain(IActionEvent pEvent, Object pObject, IActionChain pChain) {
        if (fail) throw new ActionException("save failed");
        ActionTest.LOG.add("save " + pObject);
        return pChain.nextChain(pEvent, pObject + "+save");
    }
}

class PlainAction extends OpenAction {
    public PlainAction(TestFrame pFrame) { super(pFrame); }
}
