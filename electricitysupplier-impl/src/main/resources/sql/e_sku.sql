CREATE TABLE IF NOT EXISTS e_sku (
    sku_id BIGINT NOT NULL,
    supplier_id BIGINT NOT NULL,
    ext_sku_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (supplier_id, sku_id)
);
