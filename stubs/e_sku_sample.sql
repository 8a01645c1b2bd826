-- Sample e_sku rows for the ESB stand-in's catalogue (stubs/src/main/resources/esb-catalogue.json).
REPLACE INTO e_sku (sku_id, supplier_id, ext_sku_id) VALUES
    (1001, 1, '100001'),
    (1002, 1, '100002'),
    (1003, 1, '100003'),
    (2001, 2, '200001'),
    (2002, 2, '200002');
