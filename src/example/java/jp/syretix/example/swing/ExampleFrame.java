/*
 * Swing example window that ties a text area to actions built from its own fields. getActionMap
 * creates one ActionMap on its first call, over this class's ACTION_ fields with this frame as the
 * constructor argument, and prepares it. init runs the base init, gives the text area a popup menu
 * bound to that map, and puts the text area in a scroll pane at the centre of the main panel.
 * Actions reach the text area through getTextArea.
 */
package jp.syretix.example.swing;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.action.swing.AbstractActionFrame;
import jp.syretix.common.action.swing.ActionPopupMenu;

/**
 * <p>タイトル:ExampleFrame</p>
 * <p>説明二:Swing の例(メニューバー、ツールバー、ポップアップメニュー、ステータスバー)</p>
 */
public class ExampleFrame extends AbstractActionFrame {
    
    /**
     * Each ACTION_ field names an action class that getActionMap's ActionMap builds, passing this
     * frame to the constructor.
     */
    public static Class ACTION_FILE_MENU = FileMenuAction.class;
    public static Class ACTION_EXIT = ExitAction.class;
    public static Class ACTION_EDIT_MENU = EditMenuAction.class;
    public static Class ACTION_TEXT_MENU = TextMenuAction.class;
    public static Class ACTION_UPPER_CASE = UpperCaseAction.class;
    public static Class ACTION_CLEAR = ClearAction.class;
    public static Class ACTION_WRAP = WrapAction.class;
    
    private ActionMap FActionMap = null;
    
    private final JTextArea FTextArea = new JTextArea("Select some text, then choose Edit > Text > Upper case.");
    
    /**
     * コンストラクタ
     */
    public ExampleFrame() {
        super("Swing action example");
    }
    
    /**
     * アクションマップを取得(初回に作成して初期化)
     */
    protected ActionMap getActionMap() {
        // Built on the first call only, so every caller shares one map and prepare runs once.
        if (FActionMap == null) {
            FActionMap = new ActionMap(ExampleFrame.class, "ACTION_", new Object[] { this });
            FActionMap.prepare();
        }
        return FActionMap;
    }
    
    /**
     * 初期化処理(テキストエリアとポップアップメニューを追加)
     */
    public void init() {
        super.init();
        // The popup is built for ExampleFrame.class against this frame's action map.
        FTextArea.setComponentPopupMenu(new ActionPopupMenu(ExampleFrame.class, getActionMap()));
        getMainPanel().add(new JScrollPane(FTextArea), BorderLayout.CENTER);
    }
    
    public JTextArea getTextArea() {
        return FTextArea;
    }
    
    public static void main(final String[] pArgs) {
        // Builds and shows the frame on the Swing event thread; DISPOSE_ON_CLOSE releases the
        // window when it is closed instead of only hiding it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final ExampleFrame LFrame = new ExampleFrame();
                LFrame.init();
                LFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                LFrame.setSize(480, 320);
                LFrame.setVisible(true);
            }
        });
    }
}
