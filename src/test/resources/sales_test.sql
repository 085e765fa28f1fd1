-- The tests' tables, loaded through JDBC by GxTest before each test class
DROP TABLE IF EXISTS sales_test;
CREATE TABLE sales_test (id integer, saledate date, region varchar(20), product varchar(20), units integer, amount numeric(10,2));
INSERT INTO sales_test VALUES
   (1, '2024-01-15', 'North', 'Chairs', 3,  450.00),
   (2, '2024-02-03', 'South', 'Tables', 1,  820.00),
   (3, '2024-02-20', 'North', 'Lamps',  6,  120.50),
   (4, '2024-03-11', 'East',  'Chairs', 8,  300.00),
   (5, '2023-11-28', 'West',  'Tables', 2, 1650.00);
DROP TABLE IF EXISTS sales_test_cache;
CREATE TABLE sales_test_cache (region varchar(20), amount numeric(10,2));
INSERT INTO sales_test_cache VALUES ('North', 10), ('South', 20);
DROP TABLE IF EXISTS sales_test_late;
