/*
 * Character shop and selection screen. onCreate builds seven character sprites and the buy, yes,
 * no and OK buttons, and those buttons' click handlers read and toggle this scene's
 * package-visible fields. For each page, showCharacter decides which of those controls are
 * visible. Ownership of each character is kept in the player save under "ct" plus its number, and
 * the chosen character is kept in ctCounter. onCreate has to run before onEnter or showCharacter,
 * because the labels and buttons they touch are created there.
 */
package unnamed;

import android.view.KeyEvent;

import com.welmelor.katana.R;

import java.util.ArrayList;

public final class CharSelectScene extends BaseScene {
	
	private TextLabel pageNumLabel;
	private TextLabel priceLabel;
	TextLabel walletLabel;
	private TextLabel charNameLabel;
	TextLabel buyConfirmLabel;
	
	ClickableSprite buyButton;
	ClickableSprite yesButton;
	ClickableSprite noButton;
	ClickableSprite okButton;
	
	WalletManager shopClient;
	
	/**
	 * Page now shown. The next and previous buttons cycle it between 1 and 6, and the purchase and
	 * selection handlers read it to know which character they act on.
	 */
	int currentChar = 0;
	
	/**
	 * Wallet balance last reported by the server, shown in walletLabel; it is set to 0 when the
	 * wallet answer is "false" or "null".
	 */
	ObfuscatedInt buyAmount = new ObfuscatedInt(0);
	/**
	 * Sent with a purchase request as decimal text, so the default of 1000 goes out as "1000".
	 */
	ObfuscatedInt price = new ObfuscatedInt(1000);
	
	/**
	 * Seven sprites, one for each texture "char0" to "char6", so a page number is also its index
	 * in this list.
	 */
	private ArrayList charSprites;
	
	SaveData gameData;
	
	public CharSelectScene() {
		super();
		charSprites = new ArrayList();
		gameData = SaveData.getInstance();
	}
	
	/**
	 * Shows one character page and rebuilds the controls for it, keeping only the sprite at index
	 * page visible. OK appears only when this character is owned and is not already the selected
	 * one. For example, with ctCounter at 2, an owned page 3 shows OK, page 2 hides it, and an
	 * unowned page 3 shows buy and price instead.
	 */
	void showCharacter(int page) {
		
		currentChar = page;
		int tempPage = currentChar;
		
		pageNumLabel.setText(String.valueOf(currentChar));
		
		for (int i = 0; i < charSprites.size(); i++) {
			((Sprite) charSprites.get(i)).setVisible(false);
		}
		((Sprite) charSprites.get(page)).setVisible(true);
		
		if (gameData.ctCounter.getIntValue() == page) {
			okButton.setVisible(false);
		} else {
			okButton.setVisible(true);
		}
		
		buyButton.setVisible(false);
		buyConfirmLabel.setVisible(false);
		priceLabel.setVisible(false);
		
		// This check runs after the ctCounter check so that a locked character always hides OK.
		// The yes and no buttons are reset below, which drops a half-finished purchase started on
		// another page.
		if (gameData.playerSave.getInt("ct" + page) == 1) {
			// character is unlocked
			
		} else {
			buyButton.setVisible(true);
			okButton.setVisible(false);
			priceLabel.setVisible(true);
		}
		
		yesButton.setVisible(false);
		noButton.setVisible(false);
		
		// Only pages 1 to 6 have names; any other page, such as 0, leaves the previous name in the
		// label.
		switch (page) {
		case 1:
			charNameLabel.setText(getString(R.string.charType1));
			break;
		case 2:
			charNameLabel.setText(getString(R.string.charType2));
			break;
		case 3:
			charNameLabel.setText(getString(R.string.charType3));
			break;
		case 4:
			charNameLabel.setText(getString(R.string.charType4));
			break;
		case 5:
			charNameLabel.setText(getString(R.string.charType5));
			break;
		case 6:
			charNameLabel.setText(getString(R.string.charType6));
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			playSound("SeClick");
			
			this.changeScene("TitleScene");
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onEnter() {
		this.setAdsVisible(true);
		
		// Opens on the saved selection rather than on page 1.
		showCharacter(gameData.ctCounter.getIntValue());
		
		// When isVibrationEnabled() is false no wallet request is sent, and the balance label
		// shows the noInternetText string instead.
		if (!isVibrationEnabled()) {
			walletLabel.setText(getString(R.string.noInternetText));
		} else
			fetchWallet();
	}
	
	/**
	 * The balance arrives later in WalletResponseListener, which stores it in buyAmount and
	 * rewrites walletLabel.
	 */
	void fetchWallet() {
		shopClient.requestAccount(new WalletResponseListener(this));
	}
	
	@Override
	public void onExit() {
	}
	
	@Override
	public void onCreate() {
		shopClient = new WalletManager(activity);
		
		SaveFileManager manager = SaveFileManager.getInstance();
		manager.peekFile("playerSave");
		
		entities.setBackground(new BackgroundLayer(new Sprite(0, 0, width, height, getTexture("titleBg"))));
		
		Sprite windowSprite = new Sprite(0f, 2f, 724f, 456f, getTexture("window"));
		entities.attachChild(windowSprite);
		
		// Index 0 is built as well, so the list holds seven sprites even though the page buttons
		// only cycle through 1 to 6.
		for (int i = 0; i < 7; i++) {
			Sprite charSprite = new Sprite(90f, 53f, 357f, 339f, getTexture("char" + i).deepCopy());
			entities.attachChild(charSprite);
			charSprites.add(charSprite);
		}
		
		ClickableSprite walletButton = new WalletButton(this, this, 427f, 55f, getTexture("yoWallet"));
		entities.attachChild(walletButton);
		
		walletLabel = new TextLabel(480f, 63f, "SufaB30", "99999", 10);
		entities.attachChild(walletLabel);
		
		priceLabel = new TextLabel(475f, 140f, "SufaB30", "$1000");
		entities.attachChild(priceLabel);
		
		charNameLabel = new TextLabel(470f, 217f, "SufaB40", "浪人", 5);
		charNameLabel.setScale(1.5f);
		entities.attachChild(charNameLabel);
		
		buyConfirmLabel = new TextLabel(440f, 280f, "SufaB30", "確定購買?");
		buyConfirmLabel.setVisible(false);
		entities.attachChild(buyConfirmLabel);
		
		// The buy and OK buttons share the spot at (470, 320), and showCharacter keeps at most one
		// of them visible.
		buyButton = new BuyButton(this, this, 470f, 320f, getTexture("button"));
		entities.attachChild(buyButton);
		buyButton.setVisible(false);
		
		BitmapText buyLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.buyText));
		buyButton.attachChild(buyLabel);
		
		yesButton = new ConfirmBuyButton(this, this, 410f, 320f, getTexture("button"));
		entities.attachChild(yesButton);
		yesButton.setVisible(false);
		
		BitmapText yesLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.yesText));
		yesButton.attachChild(yesLabel);
		
		noButton = new CancelBuyButton(this, this, 535f, 320f, getTexture("button"));
		entities.attachChild(noButton);
		noButton.setVisible(false);
		
		BitmapText noLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.noText));
		noButton.attachChild(noLabel);
		
		okButton = new SelectCharButton(this, this, 470f, 320f, getTexture("button"));
		entities.attachChild(okButton);
		okButton.setVisible(false);
		
		BitmapText okLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.okText));
		okButton.attachChild(okLabel);
		
		// Uses the same arrow texture as the next button, mirrored horizontally so it points the
		// other way.
		ClickableSprite prevCharButton = new CharPrevButton(this, this, 130f, 415f, getTexture("titleButton").deepCopy());
		prevCharButton.getSprite().setFlippedHorizontal(true);
		entities.attachChild(prevCharButton);
		
		pageNumLabel = new TextLabel(380f, 433f, getFont("SufaB40"), "1", 2);
		entities.attachChild(pageNumLabel);
		
		ClickableSprite nextCharButton = new CharNextButton(this, this, 450f, 415f, getTexture("titleButton"));
		entities.attachChild(nextCharButton);
		
		ClickableSprite backCharButton = new CharBackButton(this, this, 5f, 420f, getTexture("button"));
		entities.attachChild(backCharButton);
		
		BitmapText backLabel = new BitmapText(10f, 10f, getFont("SufaB30"), getString(R.string.closeBtn));
		backCharButton.attachChild(backLabel);
		
	}
}
