/*
 * Lets the player choose one of 28 titles from a 7-by-4 grid of buttons. onCreate builds the grid,
 * showing "????" on locked slots and the current description in a window below. Each onEnter
 * writes real names onto unlocked slots and highlights the saved choice from tCounter.
 * SelectItemButton clicks move the highlight and update selectedIndex and the description, and
 * onExit saves selectedIndex through progress.setTitle.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.util.ArrayList;

public final class ItemSelectScene extends BaseScene  {

	TextLabel descLabel;
	SaveData progress;
	ArrayList<ClickableSprite> buttons;
	private ArrayList<TextLabel> labels;
	int selectedIndex;
	
	public ItemSelectScene() {
		progress = SaveData.getInstance();
		buttons = new ArrayList<ClickableSprite>();
		labels = new ArrayList<TextLabel>();
		selectedIndex = 0;
	}
	
	/**
	 * Indexes 0 to 27 map to their description strings; any other index returns an empty string.
	 */
	public final String getDescription(int index) {
		String description = "";
		switch (index) {
		case 0: description = getString(R.string.desc0);
			break;
		case 1: description = getString(R.string.desc1);
			break;
		case 2: description = getString(R.string.desc2);
			break;
		case 3: description = getString(R.string.desc3);
			break;
		case 4: description = getString(R.string.desc4);
			break;
		case 5: description = getString(R.string.desc5);
			break;
		case 6: description = getString(R.string.desc6);
			break;
		case 7: description = getString(R.string.desc7);
			break;
		case 8: description = getString(R.string.desc8);
			break;
		case 9: description = getString(R.string.desc9);
			break;
		case 10: description = getString(R.string.desc10);
			break;
		case 11: description = getString(R.string.desc11);
			break;
		case 12: description = getString(R.string.desc12);
			break;
		case 13: description = getString(R.string.desc13);
			break;
		case 14: description = getString(R.string.desc14);
			break;
		case 15: description = getString(R.string.desc15);
			break;
		case 16: description = getString(R.string.desc16);
			break;
		case 17: description = getString(R.string.desc17);
			break;
		case 18: description = getString(R.string.desc18);
			break;
		case 19: description = getString(R.string.desc19);
			break;
		case 20: description = getString(R.string.desc20);
			break;
		case 21: description = getString(R.string.desc21);
			break;
		case 22: description = getString(R.string.desc22);
			break;
		case 23: description = getString(R.string.desc23);
			break;
		case 24: description = getString(R.string.desc24);
			break;
		case 25: description = getString(R.string.desc25);
			break;
		case 26: description = getString(R.string.desc26);
			break;
		case 27: description = getString(R.string.desc27);
			break;
		}
		return description;
	}
	
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back plays a click and returns to InfoScene; as with leaving any other way, onExit then
		// saves the selection.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			changeScene("InfoScene");
			return true;
		} else {
			return false;
		}		
	}
	
	@Override
	public final void onEnter() {
		String name = "";
		
		// Runs over every label made in onCreate (28), so titles unlocked since the last visit get
		// their names. Locked slots keep "????".
		for (int i = 0; i < labels.size(); i++) {
			if (progress.getTitleUnlock(i) != 0) {
				switch (i) {
				case 0: name = getString(R.string.title0);
					break;
				case 1: name = getString(R.string.title1);
					break;
				case 2: name = getString(R.string.title2);
					break;
				case 3: name = getString(R.string.title3);
					break;
				case 4: name = getString(R.string.title4);
					break;
				case 5: name = getString(R.string.title5);
					break;
				case 6: name = getString(R.string.title6);
					break;
				case 7: name = getString(R.string.title7);
					break;
				case 8: name = getString(R.string.title8);
					break;
				case 9: name = getString(R.string.title9);
					break;
				case 10: name = getString(R.string.title10);
					break;
				case 11: name = getString(R.string.title11);
					break;
				case 12: name = getString(R.string.title12);
					break;
				case 13: name = getString(R.string.title13);
					break;
				case 14: name = getString(R.string.title14);
					break;
				case 15: name = getString(R.string.title15);
					break;
				case 16: name = getString(R.string.title16);
					break;
				case 17: name = getString(R.string.title17);
					break;
				case 18: name = getString(R.string.title18);
					break;
				case 19: name = getString(R.string.title19);
					break;
				case 20: name = getString(R.string.title20);
					break;
				case 21: name = getString(R.string.title21);
					break;
				case 22: name = getString(R.string.title22);
					break;
				case 23: name = getString(R.string.title23);
					break;
				case 24: name = getString(R.string.title24);
					break;
				case 25: name = getString(R.string.title25);
					break;
				case 26: name = getString(R.string.title26);
					break;
				case 27: name = getString(R.string.title27);
					break;
					}
				TextLabel label = labels.get(i);
				label.setText(name);
				// Centres the label inside the 165-wide button that holds it: a name 85 wide goes
				// to x (165 - 85) / 2 = 40.
				label.setPosition((165 - label.getWidth()) / 2, label.getY());
			}
		}
		// The saved title gets the yellow highlight, and selectedIndex starts there so the first
		// click clears that same button.
		buttons.get(progress.tCounter.getValue()).setColor(1.0f, 0.9f, 0.2f);
		selectedIndex = progress.tCounter.getValue();
	}
	
	@Override
	public final void onExit() {
		progress.setTitle(selectedIndex);
	}
	
	@Override
	public final void onCreate() {
		entities.setBackground(new BackgroundLayer(new Sprite(0, 0, width, height, getTexture("bg"))));
		// 7 rows x 4 columns of title slots
		int k = 0;
		// Slot k is at row i and column j, so x = j * 175 and y = i * 54. That gives 165-wide
		// buttons a 10 gap and 50-high ones a 4 gap; k = 5 sits at (175,54).
		for (int i = 0; i < 7; i ++) {
			for (int j = 0; j < 4; j ++, k ++) {
				ClickableSprite button = new SelectItemButton(this, this, j * 175 + 0, i * 54 + 0, 165, 50
																, getTexture("infoBar"), k);
				entities.attachChild(button);
				buttons.add(button);		
				// Each label starts with currentTitle's text and is replaced by "????" when
				// locked; unlocked names arrive in onEnter.
				TextLabel label = new TextLabel(20, 10, getFont("SufaB30"), progress.currentTitle, 4);
				if (progress.getTitleUnlock(k) == 0) label.setText("????");
				label.setPosition((button.getWidth() - label.getWidth()) / 2, label.getY());
				button.attachChild(label);
				labels.add(label);
			}
		}
		Sprite infoWindow = new Sprite(95,  378, 600, 100, getTexture("window"));
		entities.attachChild(infoWindow);
		// The description starts on the saved title's text and later changes only through
		// SelectItemButton clicks.
		descLabel = new TextLabel(80, 20, "SufaW20"
								, getDescription(progress.tCounter.getValue()), 50);
		descLabel.setColor(0, 0, 0);
		infoWindow.attachChild(descLabel);
		ClickableSprite closeButton = new CloseButton2(this, this, 5, 410, getTexture("button"));
		entities.attachChild(closeButton);
		closeButton.attachChild(new BitmapText(10, 10, getFont("SufaB30"), getString(R.string.closeBtn)));
	}

}
