/*
 * An ad's placement id and metadata, kept as given; a GMA error puts both at the start of its
 * extraInfo.
 */
package scarads;

public final class ScarAdInfo {
    public final String placementId;
    public final String metadata;

    public ScarAdInfo(String placementId, String metadata) {
        this.placementId = placementId;
        this.metadata = metadata;
    }
}
