/*
 * Runs the game by hand: main runs the session test through JUnitCore, so RobolectricTestRunner
 * builds the Android sandbox around it. The session then reads commands from standard input and
 * echoes each one. After each command it prints any intents started and the screen dump. main
 * exits with 0 only when the run succeeded, and prints the trace of each failure.
 */
package com.welmelor.katana;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: KatanaActivity under Robolectric, driven by commands from standard input, one a
 * line: wait SECONDS, tap X Y, back, menu, type TEXT, screen, quit. The screen is printed after
 * each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		// Calling session directly would skip the runner and with it the Robolectric environment
		// the Harness needs.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure f : result.getFailures()) System.err.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void session() throws Exception {
		Harness game = new Harness();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		System.out.println(game.screen());
		String line;
		while ((line = in.readLine()) != null) {
			// The limit of 2 keeps the rest of the line as one argument, so text for type may hold
			// spaces; a blank line gives an empty cmd[0] and is skipped.
			String[] cmd = line.trim().split(" ", 2);
			if (cmd[0].isEmpty()) continue;
			System.out.println("> " + line.trim());
			switch (cmd[0]) {
			case "wait":
				game.waitFor(Double.parseDouble(cmd[1]));
				break;
			case "tap":
				// Coordinates are split on any run of whitespace; missing or non-numeric values
				// throw, which ends the session as a failed test.
				String[] xy = cmd[1].trim().split("\\s+");
				game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "back":
				game.key(android.view.KeyEvent.KEYCODE_BACK);
				break;
			case "menu":
				game.key(android.view.KeyEvent.KEYCODE_MENU);
				break;
			case "type":
				// type with no text sends an empty string.
				if (!game.type(cmd.length > 1 ? cmd[1] : "")) System.out.println("no input window is open");
				break;
			case "screen":
				break;
			case "quit":
				// quit stops the game and returns without a last screen dump.
				game.stop();
				return;
			default:
				System.out.println("unknown command: " + cmd[0]);
			}
			System.out.print(game.startedIntents());
			System.out.println(game.screen());
		}
		// The end of input stops the game as well.
		game.stop();
	}
}
