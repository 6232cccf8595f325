/*
 * Tournament states; ModelCreator turns a parceled name into one of them through valueOf.
 */
package app.model2;

public enum TournamentStatus {
   ACTIVE,
   CLOSED;
}
