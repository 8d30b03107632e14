/*
 * Plain data holder with public fields; anything a list leaves unset stays null, or 0 for id and
 * index.
 */
package model;

/**
 * One row or entry of the app's lists, quiz and stories; each list fills only the fields it shows.
 */
public class ContentItem {
	public int id;
	public int index;
	public String title;
	public String detail;
	public String value;
	public String answer;
	public String question;
	public String optionA;
	public String optionB;
	public String optionC;
	public String optionD;
}
