/*
 * Holds one accessory line with a product id, item name, stock, allotted and used quantities, a
 * type and a party id. Unlike the other models here, it has no Gson annotations, so anything that
 * serializes it by field uses the raw field names as keys. These mix snake_case (product_id,
 * alloted_quantity) and camelCase (itemName, partyId), so renaming a field changes its key.
 */
package com.brivitra.r_sales.models.allreports.odulist;

public class Accessory {
    private String product_id;
    private String itemName;
    /**
     * Stock and both quantities are held as String, so any arithmetic, such as allotted minus
     * used, needs parsing first and must handle empty or non-numeric text.
     */
    private String stock;
    private String alloted_quantity;
    private String used_quantity;
    private String type;
    private String partyId;


    public String getAlloted_quantity() {
        return alloted_quantity;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStock() {
        return stock;
    }

    public String getType() {
        return type;
    }

    public String getUsed_quantity() {
        return used_quantity;
    }

    public void setAlloted_quantity(String alloted_quantity) {
        this.alloted_quantity = alloted_quantity;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsed_quantity(String used_quantity) {
        this.used_quantity = used_quantity;
    }
}
