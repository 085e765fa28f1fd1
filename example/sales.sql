-- The example's data: load with  PGPASSWORD=gxpl psql -h localhost -U gxpl gxpl -f example/sales.sql
DROP TABLE IF EXISTS sales;
CREATE TABLE sales (
   saledate date,
   region   varchar(20),
   product  varchar(20),
   units    integer,
   amount   numeric(10,2)
);
INSERT INTO sales VALUES
   ('2024-01-15', 'North', 'Chairs',  3,  450.00),
   ('2024-02-03', 'North', 'Tables',  1,  820.00),
   ('2024-02-20', 'South', 'Chairs',  5,  700.00),
   ('2024-04-11', 'South', 'Lamps',   8,  240.00),
   ('2024-05-06', 'East',  'Tables',  2, 1650.00),
   ('2024-07-19', 'East',  'Chairs',  4,  560.00),
   ('2024-09-02', 'West',  'Lamps',  10,  310.00),
   ('2024-11-28', 'West',  'Tables',  1,  790.00);
