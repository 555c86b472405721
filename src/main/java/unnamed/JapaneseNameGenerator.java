/*
 * Builds random Japanese-style names by drawing three independent random integers and mapping each
 * one through a switch table to a surname, a middle character and a given-name part, then joining
 * them. randomName is static and never touches the singleton, so callers need no instance.
 * getInstance only creates the object lazily, and its constructor fetches the YoActivity singleton
 * and discards it. Some entries appear twice in a table, which makes those parts more likely to be
 * drawn than the others.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * 日本人風の姓・名をランダム生成。
 */
public final class JapaneseNameGenerator
{
	/**
	 * Stays null until getInstance is first called, and from then on holds the one instance.
	 */
	private static JapaneseNameGenerator instance;

	/**
	 * Constructs the object only while the field is null, so every call after the first returns
	 * that same object.
	 */
	public static JapaneseNameGenerator getInstance()
	{
		if (instance == null) instance = new JapaneseNameGenerator();
		return instance;
	}

	/**
	 * Private, so instances come only from getInstance; the YoActivity result is not kept.
	 */
	private JapaneseNameGenerator()
	{
		YoActivity.getInstance();
	}

	/**
	 * 「姓」「中間名」「名」を組み合わせて日本人風の名前を生成。
	 * 
	 * @return 日本人風の名前
	 */
	public static String randomName()
	{
		// Each part starts as an empty string, so a draw that matches no case leaves that part out
		// of the result rather than producing null.
		String surname = "";
		String middleName = "";
		String givenName = "";
		
		// The cases run from 0 to 70; whether 70 can be drawn depends on whether
		// RandomUtil.nextInt includes its upper bound. A draw of 0, for example, selects "織田".
		switch (RandomUtil.nextInt(0, 70)) 
		{
		case 0 : surname = "織田"; break; 
		case 1 : surname = "德川"; break; 
		case 2 : surname = "大友"; break; 
		case 3 : surname = "真田"; break; 
		case 4 : surname = "武田"; break; 
		case 5 : surname = "上杉"; break; 
		case 6 : surname = "服部"; break; 
		case 7 : surname = "明智"; break; 
		case 8 : surname = "豐臣"; break; 
		case 9 : surname = "蛤蟆"; break; 
		case 10 : surname = "小山田"; break; 
		case 11 : surname = "高阪"; break; 
		case 12 : surname = "北條"; break; 
		case 13 : surname = "風魔"; break; 
		case 14 : surname = "今川"; break; 
		case 15 : surname = "井伊"; break; 
		case 16 : surname = "本多"; break; 
		case 17 : surname = "酒井"; break; 
		case 18 : surname = "小早川"; break; 
		case 19 : surname = "宮本"; break; 
		case 20 : surname = "佐佐木"; break; 
		case 21 : surname = "本願寺"; break; 
		case 22 : surname = "朝倉"; break; 
		case 23 : surname = "村上"; break; 
		case 24 : surname = "小笠原"; break; 
		case 25 : surname = "長宗我部"; break; 
		case 26 : surname = "結城"; break; 
		case 27 : surname = "三好"; break; 
		case 28 : surname = "鈴木"; break; 
		case 29 : surname = "加藤"; break; 
		case 30 : surname = "伊達"; break; 
		case 31 : surname = "宇都宮"; break; 
		case 32 : surname = "相馬"; break; 
		case 33 : surname = "毛利"; break; 
		case 34 : surname = "島津"; break; 
		case 35 : surname = "立花"; break; 
		case 36 : surname = "高橋"; break; 
		case 37 : surname = "片倉"; break; 
		case 38 : surname = "宇喜多"; break; 
		case 39 : surname = "鍋島"; break; 
		case 40 : surname = "一條"; break; 
		case 41 : surname = "本間"; break; 
		case 42 : surname = "黑崎"; break; 
		case 43 : surname = "浦島"; break; 
		case 44 : surname = "山內"; break; 
		case 45 : surname = "九鬼"; break; 
		case 46 : surname = "石川"; break; 
		case 47 : surname = "直江"; break; 
		case 48 : surname = "猿飛"; break; 
		case 49 : surname = "朝比奈"; break; 
		case 50 : surname = "春野"; break; 
		case 51 : surname = "壬生"; break; 
		case 52 : surname = "宇智波"; break; 
		case 53 : surname = "犬冢"; break; 
		case 54 : surname = "日向"; break; 
		case 55 : surname = "油女"; break; 
		case 56 : surname = "越前"; break; 
		case 57 : surname = "桃城"; break; 
		case 58 : surname = "海堂"; break; 
		case 59 : surname = "不二"; break; 
		case 60 : surname = "手塚"; break; 
		case 61 : surname = "菊丸"; break; 
		// "手塚" also appears at case 60, so this surname comes up twice as often as a surname
		// listed once.
		case 62 : surname = "手塚"; break; 
		case 63 : surname = "龍崎"; break; 
		case 64 : surname = "小阪田"; break; 
		case 65 : surname = "柳生"; break; 
		case 66 : surname = "伊武"; break; 
		case 67 : surname = "甲斐"; break; 
		case 68 : surname = "不知火"; break; 
		case 69 : surname = "石田"; break; 
		case 70 : surname = "鬼塚"; break; 
		}

		// The middle table spans cases 0 to 72, a different range from the surname draw. Case 0
		// maps to an empty string, so some names consist of only a surname and a given part.
		switch (RandomUtil.nextInt(0, 72))
		{
		case 0 : middleName = ""; break; 
		case 1 : middleName = "信"; break; 
		case 2 : middleName = "藤"; break; 
		case 3 : middleName = "種"; break; 
		case 4 : middleName = "貴"; break; 
		case 5 : middleName = "義"; break; 
		case 6 : middleName = "政"; break; 
		case 7 : middleName = "輝"; break; 
		case 8 : middleName = "晴"; break; 
		case 9 : middleName = "長"; break; 
		case 10 : middleName = "元"; break; 
		case 11 : middleName = "康"; break; 
		case 12 : middleName = "成"; break; 
		case 13 : middleName = "家"; break; 
		case 14 : middleName = "正"; break; 
		case 15 : middleName = "直"; break; 
		case 16 : middleName = "景"; break; 
		case 17 : middleName = "隆"; break; 
		case 18 : middleName = "忠"; break; 
		case 19 : middleName = "勝"; break; 
		case 20 : middleName = "盛"; break; 
		case 21 : middleName = "利"; break; 
		case 22 : middleName = "氏"; break; 
		case 23 : middleName = "秀"; break; 
		case 24 : middleName = "定"; break; 
		case 25 : middleName = "一"; break; 
		case 26 : middleName = "二"; break; 
		case 27 : middleName = "三"; break; 
		case 28 : middleName = "幸"; break; 
		case 29 : middleName = "治"; break; 
		case 30 : middleName = "吉"; break; 
		case 31 : middleName = "基"; break; 
		case 32 : middleName = "統"; break; 
		case 33 : middleName = "綱"; break; 
		case 34 : middleName = "光"; break; 
		case 35 : middleName = "虎"; break; 
		case 36 : middleName = "慶"; break; 
		case 37 : middleName = "久"; break; 
		case 38 : middleName = "宗"; break; 
		case 39 : middleName = "茂"; break; 
		case 40 : middleName = "重"; break; 
		case 41 : middleName = "惠"; break; 
		case 42 : middleName = "謙"; break; 
		case 43 : middleName = "清"; break; 
		case 44 : middleName = "安"; break; 
		case 45 : middleName = "照"; break; 
		case 46 : middleName = "弘"; break; 
		case 47 : middleName = "龍"; break; 
		case 48 : middleName = "佐"; break; 
		case 49 : middleName = "高"; break; 
		case 50 : middleName = "英"; break; 
		case 51 : middleName = "鹿"; break; 
		case 52 : middleName = "井"; break; 
		case 53 : middleName = "海"; break; 
		case 54 : middleName = "哲"; break; 
		case 55 : middleName = "志"; break; 
		case 56 : middleName = "童"; break; 
		case 57 : middleName = "次"; break; 
		case 58 : middleName = "文"; break; 
		case 59 : middleName = "小"; break; 
		case 60 : middleName = "大"; break; 
		case 61 : middleName = "千"; break; 
		case 62 : middleName = "金"; break; 
		case 63 : middleName = "深"; break; 
		case 64 : middleName = "雅"; break; 
		case 65 : middleName = "京"; break; 
		case 66 : middleName = "呂"; break; 
		case 67 : middleName = "弦"; break; 
		// "勝" repeats case 19, and "景" below repeats case 16, which doubles the chance of drawing
		// either one.
		case 68 : middleName = "勝"; break; 
		case 69 : middleName = "景"; break; 
		case 70 : middleName = "國"; break; 
		case 71 : middleName = "左"; break; 
		case 72 : middleName = "右"; break; 
		}

		// Given parts come from cases 0 to 71. When all three draws match a case, the result is
		// three to seven characters long: surnames have two to four characters, the middle part
		// zero or one, and given parts one or two.
		switch (RandomUtil.nextInt(0, 71))
		{
		case 0 : givenName = "長"; break; 
		case 1 : givenName = "昭"; break; 
		case 2 : givenName = "益"; break; 
		case 3 : givenName = "次"; break; 
		case 4 : givenName = "繼"; break; 
		case 5 : givenName = "就"; break; 
		case 6 : givenName = "有"; break; 
		case 7 : givenName = "鄉"; break; 
		case 8 : givenName = "鏡"; break; 
		case 9 : givenName = "鷹"; break; 
		case 10 : givenName = "季"; break; 
		case 11 : givenName = "豐"; break; 
		case 12 : givenName = "春"; break; 
		case 13 : givenName = "續"; break; 
		case 14 : givenName = "運"; break; 
		case 15 : givenName = "純"; break; 
		case 16 : givenName = "俊"; break; 
		case 17 : givenName = "朗"; break; 
		case 18 : givenName = "義"; break; 
		case 19 : givenName = "輝"; break; 
		case 20 : givenName = "政"; break; 
		case 21 : givenName = "晴"; break; 
		case 22 : givenName = "元"; break; 
		case 23 : givenName = "康"; break; 
		case 24 : givenName = "成"; break; 
		case 25 : givenName = "家"; break; 
		case 26 : givenName = "正"; break; 
		case 27 : givenName = "直"; break; 
		case 28 : givenName = "忠"; break; 
		case 29 : givenName = "勝"; break; 
		case 30 : givenName = "昌"; break; 
		case 31 : givenName = "秀"; break; 
		case 32 : givenName = "治"; break; 
		case 33 : givenName = "基"; break; 
		case 34 : givenName = "吉"; break; 
		case 35 : givenName = "盛"; break; 
		case 36 : givenName = "定"; break; 
		case 37 : givenName = "統"; break; 
		case 38 : givenName = "綱"; break; 
		case 39 : givenName = "光"; break; 
		case 40 : givenName = "虎"; break; 
		case 41 : givenName = "慶"; break; 
		// "次" duplicates case 3, so it is twice as likely as a given part listed once.
		case 42 : givenName = "次"; break; 
		case 43 : givenName = "次郎"; break; 
		case 44 : givenName = "太郎"; break; 
		case 45 : givenName = "茂"; break; 
		case 46 : givenName = "信"; break; 
		case 47 : givenName = "助"; break; 
		case 48 : givenName = "空"; break; 
		case 49 : givenName = "護"; break; 
		case 50 : givenName = "介"; break; 
		case 51 : givenName = "櫻"; break; 
		case 52 : givenName = "田"; break; 
		case 53 : givenName = "野"; break; 
		case 54 : givenName = "牙"; break; 
		case 55 : givenName = "也"; break; 
		case 56 : givenName = "龍馬"; break; 
		case 57 : givenName = "菜子"; break; 
		case 58 : givenName = "武"; break; 
		case 59 : givenName = "薰"; break; 
		case 60 : givenName = "隆"; break; 
		case 61 : givenName = "郎"; break; 
		case 62 : givenName = "一郎"; break; 
		case 63 : givenName = "二郎"; break; 
		case 64 : givenName = "三郎"; break; 
		case 65 : givenName = "九郎"; break; 
		case 66 : givenName = "史"; break; 
		case 67 : givenName = "乃"; break; 
		case 68 : givenName = "士"; break; 
		case 69 : givenName = "明"; break; 
		case 70 : givenName = "太"; break; 
		case 71 : givenName = "衛門"; break; 
		}

		// Joins the three parts with no separator. For example, surname case 0, middle case 1 and
		// given case 0 give "織田" + "信" + "長" = "織田信長". Because the middle and given draws are
		// independent, one character can appear twice, as in "義義" from middle case 5 and given
		// case 18.
		return surname + middleName + givenName;
	}

}
