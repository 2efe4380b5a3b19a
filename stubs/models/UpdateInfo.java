/*
 * Stand-in for the outside update checker's answer (models.UpdateInfo), which no registry serves:
 * the latest version code the store knows.
 */
package models;

public class UpdateInfo {
    public final int latestVersionCode;

    public UpdateInfo(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }
}
