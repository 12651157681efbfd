/*
 * The client id and request id are fixed, while creativePacks is public and mutable, so it can be
 * replaced after construction. The client id array is stored as given.
 */
package ads.media;

/**
 * The server's answer to an inventory request: its creative packs (null when it sent none).
 */
public final class InventoryResponse {
    public CreativePack[] creativePacks;
    private final byte[] clientId;
    private final String inventoryRequestId;

    public InventoryResponse(byte[] clientId, String inventoryRequestId, CreativePack[] creativePacks) {
        this.clientId = clientId;
        this.inventoryRequestId = inventoryRequestId;
        this.creativePacks = creativePacks;
    }

    public byte[] getClientId() {
        return clientId;
    }

    public String getInventoryRequestId() {
        return inventoryRequestId;
    }
}
