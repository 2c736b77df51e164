/*
 * Lists two result kinds, CheckIn and Prefectures, with no fields or behavior.
 */
package shopsearch.listeners;

public enum SearchResultType {
	CheckIn,
	Prefectures
}
